/*
 * Writes each handled value, including null, into the file-backed store under the file lock,
 * refusing once the store is closed.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.withContext

class FileBackedScope<T>(
    file: File,
    serializer: Serializer2<T?>
) : ClosableFileStore<T>(file, serializer), SuspendingHandler<T?> {
    override suspend fun handle(value: T?) {
        check(closed.get() == false) { "This scope has already been closed." }
        withContext(context) {
            file.withFileLock { data = value }
        }
    }
}
