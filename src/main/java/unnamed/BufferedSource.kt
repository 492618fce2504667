/*
 * Closeable source whose read fills an Attributes2 sink, up to byteCount, and may throw
 * IOException; it also exposes a Timeout.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

interface BufferedSource : Closeable {

    @Throws(IOException::class)
    fun read(sink: Attributes2, byteCount: Long): Long


    fun timeout(): Timeout
}
