/*
 * Collects items from trySend in an unlimited channel. processQueue hands them to batchFunction in
 * a shared buffer, and that function may take items from it. If processing fails, flushOnError
 * closes the channel and passes what remains to onBatch. Any item the channel drops undelivered
 * also goes to onBatch, one at a time.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

internal class BatchProcessor<T>(
    private val onBatch: (List<T>) -> Unit,
    private val batchFunction: suspend (ArrayDeque<T>) -> Unit
) {

    private val busy = createBooleanState(false)
    private val queue = Channel<T>(Channel.UNLIMITED, onUndeliveredElement = { onBatch(listOf(it)) })
    private val buffer = ArrayDeque<T>()

    /** Receives queued items and hands them to [batchFunction] in batches. */
    suspend fun processQueue() {
        try {
            while (true) {
                buffer.addLast(queue.receive())
                // Drains every item already queued without suspending. For example, if
                // batchFunction leaves 2 of 5 items, the loop drains and retries; if it takes
                // none, processing returns to waiting for the next item.
                do {
                    while (true) {
                        val result = queue.tryReceive()
                        if (result.isFailure) break
                        buffer.addLast(result.getOrThrow())
                    }
                    val batchSize = buffer.size
                    batchFunction(buffer)
                    // Batch again only if the batch function took items and some are left.
                } while (batchSize != buffer.size && buffer.isNotEmpty())
            }
        } catch (cause: Throwable) {
            flushOnError(cause)
            throw cause
        }
    }

    /** Flush pending batch items on error. */
    fun flushOnError(cause: Throwable) {
        // Only the first close returns true, so leftovers reach onBatch once. A copy is passed
        // because the buffer is cleared afterwards.
        if (queue.close(cause)) {
            while (true) {
                val result = queue.tryReceive()
                if (result.isFailure) break
                buffer.addLast(result.getOrThrow())
            }
            if (buffer.isNotEmpty()) {
                onBatch(ArrayList(buffer))
                buffer.clear()
            }
        }
    }

    fun trySend(item: T) = queue.trySend(item).isSuccess
}
