/*
 * Collects elements in an unlimited channel and, on close, drains whatever is still queued into a
 * local deque and hands a copy to the closed-batch callback. The deque is shared state: the
 * channel's undelivered-element hook and the drain loop both append to it.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class ChannelBuffer<T>(
    onBatch: BatchCallback<T>,
    private val options: ChannelOptions,
) {
    private val channel = Channel<T>(
        capacity = Channel.UNLIMITED,
        onUndeliveredElement = { element -> buffer.addLast(element) },
    )

    private val buffer = ArrayDeque<T>()

    private val onBatchView = onBatch as Function1<List<T>, Unit>

    // Receives what is left in the channel once it is closed.
    private val onClosedBatch: (List<T>) -> Unit = { }

    private val busy = booleanFlag(false)

    /**
     * Only the first close drains, because close returns false when the channel was already
     * closed.
     */
    fun flushOnClose(
        cause: Throwable?,
    ) {
        val collection = channel
        val closed = collection.close(
            cause = cause,
        )

        if (!closed) {
            return
        }

        // tryReceive yields queued elements even after close and fails once none remain, which
        // ends the loop.
        while (true) {
            val result = collection.tryReceive()

            if (result.isFailure) {
                break
            }

            buffer.addLast(
                element = result.getOrThrow(),
            )
        }

        if (buffer.isNotEmpty()) {
            // The batch is a copy, so clearing the deque afterwards does not empty the list passed
            // on.
            val batch = ArrayList(buffer)

            onClosedBatch(
                batch,
            )

            buffer.clear()
        }
    }
}
