/*
 * Returns the empty set of int arrays that EnumEntriesKt supplies.
 */
package unnamed;

import java.util.Set;

public final class IntArraySetFactory {
    public IntArraySetFactory() {
    }

    public static Set<int[]> create() {
        return EnumEntriesKt.emptyIntArraySet();
    }
}
