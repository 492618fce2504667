/*
 * Wraps another stream and passes reads, skip and close straight through to it, while available()
 * reports a fixed 1 GiB count. Once any read returns -1, available() reports zero for good.
 */
package unnamed

import java.io.InputStream

class LimitedAvailableInputStream(private val wrapped: InputStream) : InputStream() {
    // Reports a large number of available bytes until the wrapped stream hits its end
    private var available: Int = 1024 * 1024 * 1024

    override fun available(): Int {
        return available
    }

    override fun close() {
        wrapped.close()
    }

    /**
     * Only a -1 from one of the three read overloads drops the count to zero; skip never changes
     * it.
     */
    override fun read(): Int = wrapped.read()
        .also { if (it == -1) available = 0 }

    override fun skip(n: Long): Long {
        return wrapped.skip(n)
    }

    override fun read(b: ByteArray?): Int = wrapped.read(b)
        .also { if (it == -1) available = 0 }

    override fun read(b: ByteArray?, off: Int, len: Int): Int = wrapped.read(b, off, len)
        .also { if (it == -1) available = 0 }
}
