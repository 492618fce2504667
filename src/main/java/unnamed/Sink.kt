/*
 * Declares an output that is Closeable and Flushable, whose I1, close and flush may throw
 * IOException, plus an m accessor.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface Sink : Closeable, Flushable {
    @Throws(IOException::class)
    fun I1(source: t71, byteCount: Long)

    @Throws(IOException::class)
    override fun close()

    @Throws(IOException::class)
    override fun flush()

    fun m(): msc
}
