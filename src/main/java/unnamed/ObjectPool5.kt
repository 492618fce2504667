/*
 * Returns frame buffers to their pool's cache after clearing what they hold. Every slot's
 * placeholder and frame lists are emptied, and lists that grew are shrunk back to four entries.
 * The pool's counter is then lowered and the buffer is kept for reuse. liveCount lives in the
 * companion, so all instances share it and close resets it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ObjectPool5 : AutoCloseable {

    fun recycle(buffer: FrameBuffer) {
        liveCount.incrementAndGet()
        val slots = buffer.slots
        var i = 0
        val size = buffer.count
        while (i < size) {
            val slot = slots[i]
            // A count of -1 marks an empty list. A count of n covers indexes 0..n inclusive, so a
            // count of 2 means three used entries.
            if (slot.placeholderCount >= 0) {
                // Used placeholders must be present; nothing on them is reset.
                for (j in 0..slot.placeholderCount) {
                    // The !! throws if any used placeholder is null, which stops recycling partway
                    // through the buffer.
                    slot.placeholders[j]!!
                }
                // A count of 4 or more means at least five entries were used. The list is then
                // replaced by a fresh one of four, so a slot's size does not stay at its peak.
                if (slot.placeholderCount >= 4) {
                    slot.placeholders = ArrayList(
                        List(4) { Placeholder(0) }
                    )
                }
                slot.placeholderCount = -1
            }
            if (slot.frameCount >= 0) {
                // Key and value are nulled so that a pooled buffer keeps no references to earlier
                // data, and index -1 marks the frame as unused.
                for (j in 0..slot.frameCount) {
                    val frame = slot.frames[j]
                    frame.key = null
                    frame.value = null
                    frame.index = -1
                }
                if (slot.frameCount >= 4) {
                    slot.frames = ArrayList(
                        List(4) { StackFrame(0) }
                    )
                }
                slot.frameCount = -1
            }
            i++
        }
        buffer.count = 0

        val pool = buffer.pool
        val cache = pool.items
        if (pool.trackCount) {
            val counter = pool.count
            if (counter != null) {
                val current = counter.get()
                counter.compareAndSet(current, current - 1L)
            }
        }
        // The cache holds at most 256 buffers. Past that limit the buffer is not cached, and the
        // counter has already been lowered.
        if (cache.count < 256) {
            cache.addFirst(buffer)
        }
    }

    override fun close() {
        liveCount.set(0)
    }

    companion object {
        val shared: ObjectPool5 = ObjectPool5()
        val liveCount = AtomicInteger(0)
    }
}
