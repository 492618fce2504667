package unnamed

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * A source that uses [Inflater] to decompress data read from another source.
 */
public class InflaterSource(
    val source: PeekableStream,
    val inflater: Inflater,
) : BufferedSource {

    var closed = false
    /**
     * Bytes of the source's head segment handed to the inflater that have not yet been skipped
     * from the source.
     */
    var pendingInput = 0

    override fun timeout(): Timeout = source.source.timeout()

    /**
     * Inflates up to [byteCount] bytes into [sink].
     *
     * @param sink destination of the inflated bytes
     * @param byteCount maximum number of bytes to inflate
     *
     * @return number of bytes inflated into sink, 0 if [byteCount] is 0, or -1 once the inflater
     *  is finished or needs a dictionary.
     * @throws IOException if the compressed data is invalid, or the source ends prematurely.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        // Loops until bytes are inflated, the stream ends or the source runs dry. A negative
        // byteCount skips the loop and is reported as an argument error.
        while (byteCount >= 0L) {
            if (closed) {
                StateErrors.raise("closed")
                return 0
            }

            var bytesRead = 0L

            if (byteCount != 0L) { // Skip inflater if goal was to read 0 bytes.
                try {
                    val segment = sink.writableSegment(minimumCapacity = 1)
                    // Caps the read at the free space of an 8192-byte segment. With limit 8000 and
                    // byteCount 1000, at most 192 bytes are inflated.
                    val maxBytesToRead = minOf(byteCount, (8192 - segment.limit).toLong()).toInt()

                    val readFromCurrentSegment = maybeReadFromInflater(source, segment, maxBytesToRead)
                    bytesRead = maybeInflate(sink, segment, readFromCurrentSegment)
                } catch (e: DataFormatException) {
                    // Wrapped so callers only ever see IOException from a bad stream.
                    throw IOException(e)
                }
            }

            if (bytesRead > 0L || byteCount == 0L) { // Inflated some bytes or asked for none, report back to caller.
                return bytesRead
            } else if (inflater.finished() || inflater.needsDictionary()) {
                return -1
            } else if (source.exhausted()) {
                // Nothing was inflated, the inflater still wants input, and the source has none
                // left, so the compressed data is truncated.
                throw EOFException("source exhausted prematurely")
            }
        }

        ArgumentErrors.raise("byteCount < 0: $byteCount")
        return 0
    }

    private fun maybeInflate(sink: Buffer, segment: Segment, readFromCurrentSegment: Int): Long {
            if (readFromCurrentSegment > 0) {
                segment.limit += readFromCurrentSegment
                val inflatedBytes = readFromCurrentSegment.toLong()
                sink.size += inflatedBytes
                return inflatedBytes
            } else {
                // Nothing was inflated: give the write segment back if it is still empty.
                if (segment.pos == segment.limit) {
                    // An empty write segment is popped and recycled so the sink keeps no empty
                    // segment.
                    sink.head = segment.pop()
                    SegmentPool.recycle(segment)
                }
                return 0
            }
    }

    /**
     * Inflates into [currentSegment], first refilling the inflater from [source] if it needs input.
     *
     * @param currentSegment destination to inflate bytes into
     * @param maxBytesToRead max number of bytes to inflate
     * @return number of bytes inflated
     */
    private fun maybeReadFromInflater(
        source: PeekableStream,
        currentSegment: Segment,
        maxBytesToRead: Int,
    ): Int {
        // If inflater doesn't have input, try from source
        if (inflater.needsInput() && !source.exhausted()) {
            fillFromSourceIfInputNeedIsNeeded(source)
            }

        // Inflate into the current write segment.
        val totalInflatedBytes =
            inflater.inflate(currentSegment.data, currentSegment.limit, maxBytesToRead)

        // Release the input the inflater has consumed from the source.
        if (pendingInput != 0) {
            // The inflater's remaining count is input it has not read yet. If it was handed 8192
            // bytes and 100 remain, 8092 are skipped and 100 stay pending.
            val consumed = pendingInput - inflater.remaining
            pendingInput -= consumed

            source.skip(consumed.toLong())
        }

        return totalInflatedBytes
    }

    // Hands the head segment of the source's buffer to the inflater as input.
    private fun fillFromSourceIfInputNeedIsNeeded(
        source: PeekableStream,
    ) {
        // Called only after exhausted() returned false, so a head segment is expected. The
        // inflater reads this array in place, so the bytes are skipped only after inflate.
        val head = source.buffer.head!!
        pendingInput = head.limit - head.pos

        inflater.setInput(
            head.data,
            head.pos,
            pendingInput,
        )
    }

    override fun close() {
        // A second close does nothing.
        if (closed) return
        inflater.end()
        closed = true
        source.close()
    }
}
