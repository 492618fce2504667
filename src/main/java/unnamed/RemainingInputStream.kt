/*
 * Passes every read, skip and close straight to the source stream, but reports a fixed large
 * available() count until a read returns -1, after which it reports zero.
 */
package unnamed

import java.io.InputStream

class RemainingInputStream(private val source: InputStream) : InputStream() {
    private var remaining = 1073741824

    override fun read(): Int = source.read().also { if (it == -1) remaining = 0 }
    override fun skip(n: Long): Long = source.skip(n)
    override fun read(b: ByteArray): Int = source.read(b).also { if (it == -1) remaining = 0 }
    override fun read(b: ByteArray, off: Int, len: Int): Int = source.read(b, off, len).also { if (it == -1) remaining = 0 }
    override fun available(): Int = remaining
    override fun close() = source.close()
}
