/*
 * Compresses bytes moved out of a source buffer and appends the output to a buffered sink's
 * buffer, emitting complete segments as they fill. write feeds each source segment to the deflater
 * and drains it without flushing. flush drains with a sync flush and then flushes the sink. close
 * finishes the stream, ends the deflater and closes the sink, keeping the first failure.
 */
package unnamed

import java.io.IOException
import java.util.zip.Deflater

/** A [BufferSink] wrapper that compresses written data with [Deflater].  */
class DeflaterSink(
    private val sink: BufferedSinkImpl,
    private val deflater: Deflater,
) : BufferSink {
    private var closed = false

    override fun write(
        source: Buffer2,
        byteCount: Long,
    ) {
        Bounds.checkOffsetAndCount(source.size, 0, byteCount)

        var remaining = byteCount
        while (remaining > 0) {
            // Not null here, because the bounds check required at least byteCount bytes in source.
            val head = source.head!!

            // Each pass takes at most one segment's readable bytes; for example, 5000 remaining
            // with a 3000-byte head deflates 3000 now and 2000 from the next segment.
            val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)

            drainDeflater(syncFlush = false)

            // Bytes leave the source only after draining succeeds, so a failure above leaves them
            // counted in source.
            source.size -= toDeflate.toLong()
            head.pos += toDeflate

            // A fully consumed head segment is unlinked and returned to the pool.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }

            remaining -= toDeflate
        }
    }

    /** Deflates into the sink's buffer until the deflater needs more input. */
    @Throws(IOException::class)
    fun drainDeflater(syncFlush: Boolean) {
        val sink = this.sink
        val buffer = sink.buffer

        while (true) {
            val head = buffer.writableSegment(1)

            val deflated =
                try {
                    if (syncFlush) {
                        deflater.deflate(
                            head.data,
                            head.limit,
                            8192 - head.limit,
                            Deflater.SYNC_FLUSH,
                        )
                    } else {
                        deflater.deflate(
                            head.data,
                            head.limit,
                            8192 - head.limit,
                        )
                    }
                } catch (e: NullPointerException) {
                    throw IOException("Deflater already closed", e)
                }

            // Output grows the buffer and is pushed onward; zero output while the deflater still
            // has input loops again.
            if (deflated > 0) {
                head.limit += deflated
                buffer.size += deflated.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                // A segment left with no bytes is unlinked and recycled before returning.
                if (head.pos == head.limit) {
                    buffer.head = head.pop()
                    SegmentPool.recycle(head)
                }
                return
            }
        }
    }

    override fun close() {
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we'll throw it eventually.
        var thrown: Throwable? = null
        try {
            deflater.finish()
            drainDeflater(syncFlush = false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // The sink is marked closed even when a step failed, so a second close returns at once.
        closed = true

        if (thrown != null) throw thrown
    }

    override fun flush() {
        // The sync flush pushes all pending compressed bytes out before the underlying sink
        // flushes.
        drainDeflater(syncFlush = true)
        sink.flush()
    }

    override fun timeout(): Timeout = sink.sink.timeout()

    override fun toString(): String = "DeflaterSink($sink)"
}
