/*
 * Reads the store's file through a Sentry-instrumented stream and decodes it with the store's
 * serializer, returning the serializer's default value when the file does not exist.
 */
package unnamed

import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException

class FileReadDataContinuation<T>(
    private val store: ClosableFileStore<T>
) {

    suspend operator fun invoke(): T {
        return try {
            readData()
        } catch (fileNotFoundException: FileNotFoundException) {
            // A missing file yields the serializer's default value
            if (!store.file.exists()) {
                return store.serializer.defaultValue
            }
            // The file exists yet opening it failed, so the read is retried once; a second failure
            // is rethrown wrapped with the parent directory.
            try {
                readData()
            } catch (ex: FileNotFoundException) {
                val parent = store.file.parent
                throw FileErrors.wrapNotFound(parent, ex)
            }
        }
    }

    private suspend fun readData(): T {
        val file = store.file
        // `use` closes the stream even if `readFrom` throws.
        return SentryFileInputStream.Factory.create(FileInputStream(file), file).use {
            store.serializer.readFrom(it)
        }
    }
}
