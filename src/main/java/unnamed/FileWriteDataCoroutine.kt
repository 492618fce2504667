/*
 * Serializes a value into a FileBackedScope's file through a Sentry-instrumented stream and forces
 * the bytes to disk.
 */
package unnamed

import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

/** Writes [value] into the scope's file and syncs it to disk. */
class FileWriteDataCoroutine<T>(private val scope: FileBackedScope<T>, private val value: T) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val file = scope.file
        try {
            SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { outputStream ->
                scope.serializer.writeTo(value, NonClosingFileOutputStream(outputStream))
                // The sync runs before use closes the stream, so the data has reached the device
                // when invoke returns.
                outputStream.fd.sync()
            }
        } catch (e: FileNotFoundException) {
            // Rethrows a missing-file error with the parent directory attached.
            throw FileErrors.withParentInfo(scope.file.parent, e)
        }
    }
}
