/*
 * Builds a channel from a capacity, an overflow policy and an undelivered-element handler, where
 * mask bits 1, 2 and 4 replace omitted arguments with 0, SUSPEND and null. The capacity picks the
 * kind of channel, and a policy other than SUSPEND switches to ConflatedBufferedChannel.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow

object ChannelFactoryKt {
    @JvmStatic
    fun `createChannel$default`(
        capacity: Int,
        onBufferOverflow: BufferOverflow?,
        onUndeliveredElement: Function1<Any?, Unit>?,
        mask: Int
    ): BufferedChannel<Any?>? {
        var size = capacity
        var overflow = onBufferOverflow
        var handler = onUndeliveredElement
        // For example, mask 7 gives capacity 0, SUSPEND and no handler, so the result is
        // BufferedChannel(0, null).
        if ((mask and 1) != 0) {
            size = 0
        }
        val overflowDefaulted = mask and 2
        val suspend = BufferOverflow.SUSPEND
        if (overflowDefaulted != 0) {
            overflow = suspend
        }
        if ((mask and 4) != 0) {
            handler = null
        }
        if (size != -2) {
            if (size != -1) {
                if (size != 0) {
                    // Int.MAX_VALUE ignores the overflow policy and always gives a
                    // BufferedChannel.
                    if (size != Int.MAX_VALUE) {
                        if (overflow == suspend) {
                            return BufferedChannel(size, handler)
                        }
                        return ConflatedBufferedChannel(size, overflow, handler)
                    }
                    return BufferedChannel(Int.MAX_VALUE, handler)
                }
                if (overflow == suspend) {
                    return BufferedChannel(0, handler)
                }
                // With a policy other than SUSPEND, a zero capacity is raised to one slot.
                return ConflatedBufferedChannel(1, overflow, handler)
            }
            // Capacity -1 with SUSPEND becomes a one-slot channel that drops the oldest element.
            if (overflow == suspend) {
                val dropOldest = BufferOverflow.DROP_OLDEST
                return ConflatedBufferedChannel(1, dropOldest, handler)
            }
            // Capacity -1 combined with any policy other than SUSPEND is rejected.
            Exceptions.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            return null
        }
        // Capacity -2 takes the factory's default capacity when the policy is SUSPEND, and one
        // conflated slot otherwise.
        if (overflow == suspend) {
            val marker = BufferedChannel.d_3
            val defaultCapacity = Channel.Factory.CHANNEL_DEFAULT_CAPACITY
            return BufferedChannel(defaultCapacity, handler)
        }
        return ConflatedBufferedChannel(1, overflow, handler)
    }
}
