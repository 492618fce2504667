/*
 * Wraps a source and checks that exactly expectedLength bytes pass through it, counting what the
 * delegate returns. With closeAfterLength, each read is capped at the remaining length and end of
 * stream is reported once the limit is reached. Otherwise reads pass through uncapped, and any
 * overrun is cut from the sink before an IOException is thrown.
 */
package unnamed

import java.io.IOException

class FixedLengthSource(
    source: StreamSource,
    private val expectedLength: Long,
    private val closeAfterLength: Boolean
) : ForwardingSource(source) {

    private var bytesRead = 0L

    override fun read(sink: Buffer2, byteCount: Long): Long {
        val finalByteCount = if (bytesRead > expectedLength) {
            0L
        } else if (closeAfterLength) {
            val remaining = expectedLength - bytesRead
            if (remaining == 0L) {
                return -1L
            }
            minOf(byteCount, remaining)
        } else {
            byteCount
        }

        val bytesRead = delegate.read(sink, finalByteCount)
        if (bytesRead != -1L) {
            this.bytesRead += bytesRead
        }

        // Throws when the delegate ends before expectedLength or has gone past it; for example,
        // with 10 expected, reading 8 then 5 makes 13, so the last 3 bytes are trimmed from the
        // sink first.
        return if ((this.bytesRead < expectedLength && bytesRead == -1L) || this.bytesRead > expectedLength) {
            if (bytesRead > 0L && this.bytesRead > expectedLength) {
                // Keep only the bytes up to the expected length in the sink.
                val bytesExceeded = this.bytesRead - expectedLength
                val maxBytes = sink.size - bytesExceeded
                val temp = Buffer2().apply {
                    writeAll(sink)
                }
                sink.write(temp, maxBytes)
                temp.clear()
            }
            throw IOException("expected $expectedLength bytes but got ${this.bytesRead}")
        } else bytesRead
    }
}
