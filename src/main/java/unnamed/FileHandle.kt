/*
 * Gives out reference-counted readers over a random-access store. Each newSource adds one reader
 * under the lock, and that reader reads from its own offset through readAt into the sink's
 * segments. Resources are released only once the handle is closed and no reader is open, by
 * whichever of the two closes comes last. Subclasses supply the reading, sizing and release.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.min

abstract class FileHandle : Closeable {
    private val lock = ReentrantLock()
    private var closed = false
    /**
     * Number of open readers; while it is above zero, close only marks the handle closed.
     */
    private var refCount = 0

    @Throws(IOException::class)
    fun newSource(position: Long): FileHandleSource {
        lock.withLock {
            check(!closed) { "closed" }
            refCount++
        }
        return FileHandleSource(this, position)
    }

    @Throws(IOException::class)
    fun size(): Long {
        lock.withLock {
            check(!closed) { "closed" }
        }
        return computeSize()
    }

    @Throws(IOException::class)
    override fun close() {
        lock.withLock {
            if (closed) return
            closed = true
            if (refCount != 0) return
        }
        // Runs outside the lock, and only when no reader is open at close time.
        releaseResources()
    }

    @Throws(IOException::class)
    protected abstract fun readAt(position: Long, array: ByteArray?, offset: Int, byteCount: Int): Int

    @Throws(IOException::class)
    protected abstract fun releaseResources()

    @Throws(IOException::class)
    protected abstract fun computeSize(): Long

    class FileHandleSource(private val handle: FileHandle, position: Long
    ) : StreamSource {
        /**
         * Offset of the next read, advanced by the byte count of each read.
         */
        private var position = 0L
        private var closed = false

        init {
            this.position = position
        }

        @Throws(IOException::class)
        override fun read(sink: Buffer2, byteCount: Long): Long {
            check(!closed) { "closed" }
            require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
            var position = position
            val startPosition = position
            val endPosition = position + byteCount

            while (position < endPosition) {
                val tail = sink.writableSegment(1)
                // Reads at most the room left in the 8192-byte tail segment: with a limit of 8000
                // and 500 bytes wanted, only 192 are read in this pass.
                val maxBytesToRead = min(endPosition - position, (8192 - tail.limit).toLong())
                    .toInt()
                val bytesRead = handle.readAt(position, tail.data, tail.limit, maxBytesToRead)
                if (bytesRead == -1) {
                    // At end of data, a tail segment that is still empty is unlinked from the sink
                    // and returned to the pool.
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop()
                        SegmentPool.recycle(tail)
                    }
                    if (startPosition == position) return -1L // We couldn't read any data.
                    break // We read some data.
                }
                tail.limit += bytesRead
                position += bytesRead.toLong()
                sink.size += bytesRead.toLong()
            }

            val bytesRead = position - startPosition
            if (bytesRead != -1L) this.position += bytesRead
            return bytesRead
        }

        override fun timeout(): Timeout {
            return Timeout.NONE
        }

        @Throws(IOException::class)
        override fun close() {
            if (closed) return
            closed = true

            // Under the handle's lock, the last reader to close releases resources, but only if
            // the handle is already closed.
            handle.lock.withLock {
                val newCount = --handle.refCount
                if (newCount != 0) return
                if (!handle.closed) return
            }
            handle.releaseResources()
        }
    }
}
