package unnamed

import java.io.IOException

/** Returns a source that reads `upstream` but does not consume it. */
class PeekSource internal constructor(private val upstream: BufferedByteSource) : StreamSource {
    /** The buffer that prefetched bytes are paged into. */
    private val buffer: Buffer2
    /**
     * Head segment and its pos when created, or null and -1 if the buffer was empty.
     */
    private var head: Segment?
    private var pos: Int
    /**
     * Bytes already returned, counted from the start of the upstream buffer.
     */
    private var offset: Long = 0
    private var closed = false

    init {
        this.buffer = upstream.buffer()
        head = buffer.head
        pos = if (head != null) head!!.pos else -1
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer2, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // The peek becomes invalid once the upstream buffer's head segment
        // or its position no longer matches the one recorded here.
        check(
            ((head == null) || ((head === buffer.head) && (pos == buffer.head!!.pos))),
        ) { "Peek source is invalid because upstream source was used" }

        if (byteCount == 0L) return 0L
        // Needs one byte beyond those already peeked. False means upstream is exhausted.
        if (!upstream.request(offset + 1)) return -1L
        // Buffer was empty at creation, so record the head now for the validity check.
        if (head == null) {
            head = buffer.head
            if (head != null) pos = head!!.pos
        }
        // Copies only what is buffered, e.g. size 10, offset 4, byteCount 100 gives 6.
        val toCopy = minOf(byteCount, buffer.size - offset)
        buffer.copyTo(sink, offset, toCopy)
        this.offset += toCopy
        return toCopy
    }

    override fun timeout(): Timeout = upstream.timeout()

    override fun close() {
        // Only marks this source; upstream stays open.
        this.closed = true
    }
}
