/*
 * Predicate that is true for File items that exist on disk; non-File input throws
 * ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

public final class FileExistsPredicate implements Predicate {

    @Override
    public final boolean test(Object item) {
        File file = (File) item;
        return file.exists();
    }
}
