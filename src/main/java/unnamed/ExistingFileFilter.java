/*
 * Predicate that passes a File only when it exists. Non-File arguments throw ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

public final class ExistingFileFilter implements Predicate {
    @Override
    public final boolean test(final Object p1) {
        return ((File)p1).exists();
    }
}
