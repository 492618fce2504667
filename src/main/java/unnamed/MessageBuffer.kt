/*
 * Buffers items on an unbounded channel and, when the buffer closes, hands everything still queued
 * to the listener as one list. Items the channel cannot deliver are added to pendingItems through
 * its undelivered-element callback.
 */
package unnamed

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class MessageBuffer<T>(private val listener: (List<T>) -> Unit, private val config: MessageQueue.Config) {
    private val anyListener: (List<T>) -> Unit = listener
    private val isInProgress = atomic(false)
    private val channel = Channel<T>(
        Channel.UNLIMITED,
        BufferOverflow.SUSPEND,
        { item: T -> pendingItems.addLast(item) },
    )
    private val pendingItems = ArrayDeque<T>()

    fun close(cause: Throwable?) {
        // close returns true only for the call that actually closes the channel, so the drain and
        // the listener run at most once.
        if (channel.close(cause)) {
            // Drain whatever is still queued and hand it over in one batch
            while (true) {
                val result = channel.tryReceive()
                if (result.isFailure) break
                pendingItems.addLast(result.getOrThrow())
            }
            if (pendingItems.isNotEmpty()) {
                // The listener gets a copy, so clearing pendingItems next leaves its list intact.
                anyListener(ArrayList(pendingItems))
                pendingItems.clear()
            }
        }
    }
}
