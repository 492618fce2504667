/*
 * Abstract holder of a shared item set; each subclass supplies its own clone.
 */
package unnamed;

import java.util.HashSet;

public abstract class CloneableSet<C> {
    public final HashSet items = new HashSet<>();

    @Override
    public abstract CloneableSet<C> clone();
}
