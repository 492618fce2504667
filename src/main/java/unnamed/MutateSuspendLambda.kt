package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun <T> PendingRequestHolder.mutate(
    priority: Priority,
    block: suspend () -> T,
): T = coroutineScope {
    // coroutineScope always supplies a Job, so this lookup cannot be null.
    val job = coroutineContext[Job]!!
    val newRequest = PendingRequestHolder.PendingRequest(priority, job)

    // 1. Handshake: Attempt to claim the current request slot
    while (true) {
        val cur = currentRequest.get()
        // Only a strictly lower priority is rejected; an equal priority replaces the current
        // request.
        if (cur != null && newRequest.priority < cur.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }

        // If another caller swapped the slot first, the loop retries. The displaced request's job
        // is cancelled.
        if (currentRequest.compareAndSet(cur, newRequest)) {
            cur?.job?.cancel()
            break
        }
    }

    // 2. Serialized Execution: Ensure only one writer is inside the block at a time
    lock.withLock {
        // The slot is cleared only while it still holds this request, so a newer request keeps its
        // claim.
        try {
            block()
        } finally {
            // Release the slot if we still own it and haven't been replaced
            currentRequest.compareAndSet(newRequest, null)
        }
    }
}
