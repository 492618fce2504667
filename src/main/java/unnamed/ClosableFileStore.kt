/*
 * Guards file-locked reads with a closed flag: once close is called, later withFileLock calls fail
 * with an illegal-state error, while calls that already passed the check run on.
 */
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

open class ClosableFileStore<T>(
  val file: File,
  val serializer: StoreSerializer<T>,
) : StorageScope<T> {
  val closed = AtomicBoolean(false)

  final override suspend fun withFileLock(): Any? {
    if (closed.get()) {
      throwIllegalState("This scope has already been closed.")
    }
    val api = FileReadDataContinuation(this, null)

    return FileLocking.withLock(file, api)
  }

  final override fun close() {
    closed.set(true)
  }
}
