/*
 * Serves an optional ByteStream as a ReadableSource with fixed metadata; close and openSource both
 * lock the instance, so once closed, openSource throws IllegalStateException.
 */
package unnamed

import java.io.File

class FileResponseBody(
    val source: ByteStream?,
    val fileProvider: () -> File,
    val contentType: ReadableSource.Metadata
) : ReadableSource() {

    var closed = false

    override fun metadata(): ReadableSource.Metadata = contentType

    @Synchronized
    override fun close() {
        closed = true
        source?.let { Closeables.closeQuietly(it) }
    }

    @Synchronized
    override fun openSource(): ByteStream {
        if (closed) throw IllegalStateException("closed")
        return source!!
    }
}
