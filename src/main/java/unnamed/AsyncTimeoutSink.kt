/*
 * Wraps an OutputSink so that each write, flush and close runs under a SocketAsyncTimeout. Every
 * delegated call sits between prepareTimeout and exit. If exit reports that the deadline passed,
 * the result becomes the timeout's exception, and any IOException raised is kept as its cause.
 * Writes are split into chunks, so the timeout covers each chunk rather than the whole byteCount.
 */
package unnamed

import java.io.IOException

class AsyncTimeoutSink(
    private val timeout: SocketAsyncTimeout,
    private val sink: OutputSink
) : Sink {

    override fun write(source: Buffer2, byteCount: Long) {
        // Checks byteCount against the source's size before any segment is touched.
        BundleBuilder.checkOffsetAndCount(source.size, 0, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            // Count how many bytes to write. This loop guarantees we split on a segment boundary.
            var toWrite = 0L
            var s = source.head!!
            // Adds whole segments until at least 65536 bytes are gathered or remaining is covered,
            // so a chunk can pass 65536 by part of one segment. With 8192-byte segments and
            // remaining 10000, the first 8192 is below 10000, then 16384 is capped to 10000 and
            // one call writes it all.
            while (toWrite < 65536L) {
                val segmentSize = (s.limit - s.pos).toLong()
                toWrite += segmentSize
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                s = s.next!!
            }

            // Emit one write. Only this section is subject to the timeout.
            timeout.prepareTimeout()
            try {
                try {
                    sink.write(source, toWrite)
                } catch (e: IOException) {
                    // If the timeout expired, the IOException becomes the cause of a timeout
                    // exception; otherwise it propagates unchanged.
                    throw if (timeout.exit()) timeout.newTimeoutException(e) else e
                }
            } catch (e: Throwable) {
                // Any other failure still exits the timeout before rethrowing, so a prepared
                // timeout is always followed by an exit.
                timeout.exit()
                throw e
            }
            // A write that completed is still reported as a timeout, with no cause, when exit says
            // the deadline passed.
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null)
            }
            // With remaining 100000 and 8192-byte segments, the first chunk is 65536 and the
            // second is 34464.
            remaining -= toWrite
        }
    }

    /**
     * Flush and close use the same prepare, delegate and exit steps as a single write chunk.
     */
    override fun flush() {
        timeout.prepareTimeout()
        try {
            try {
                sink.flush()
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        if (timeout.exit()) {
            throw timeout.newTimeoutException(null)
        }
    }

    override fun close() {
        timeout.prepareTimeout()
        try {
            try {
                sink.close()
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        if (timeout.exit()) {
            throw timeout.newTimeoutException(null)
        }
    }

    override fun timeout(): SocketAsyncTimeout = timeout

    override fun toString() = "AsyncTimeout.sink($sink)"
}
