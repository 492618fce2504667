/*
 * Opens one buffered source over the file on the first call to source() and hands that same
 * instance to every later call. Closing marks the object closed and quietly closes that source and
 * the extra closeable.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

/**
 * Reads the file at [path] from [fileSystem]; closing it also closes [closeable].
 */
class FileSnapshotSource(
    private val path: FilePath,
    private val fileSystem: FileStore,
    private val key: String,
    private val closeable: Closeable?
) : SnapshotSource() {
    private var source: BufferedInputSource? = null
    private var closed: Boolean = false

    @Synchronized
    @Throws(IOException::class)
    override fun source(): BufferedInput {
        // Once close has run, every call throws IllegalStateException.
        check(!closed) { "closed" }
        source?.let { return it }
        return BufferedInputSource(fileSystem.source(path)).also { source = it }
    }

    @Synchronized
    override fun close() {

        closed = true
        source?.apply { closeQuietly(this) }
        closeable?.let(::closeQuietly)
    }
}
