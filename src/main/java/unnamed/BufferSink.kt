/*
 * Declares a closeable, flushable byte sink that takes a byte count from a Buffer2 and exposes its
 * timeout.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

public interface BufferSink : Closeable, Flushable {
    @Throws(IOException::class)
    public fun write(source: Buffer2, byteCount: Long)
    @Throws(IOException::class)
    override fun flush()
    public fun timeout(): SinkTimeout
    @Throws(IOException::class)
    override fun close()
}
