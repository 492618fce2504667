/*
 * Suspends a caller in awaitTick until a shared signal fails, then resumes that coroutine with the
 * failure. Each call registers its own PendingDelay on the signal through the scheduler. The
 * returned handle is tied to coroutine cancellation, so cancelling the caller also cancels the
 * registration.
 */
package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class DelayCoroutineContext(val scheduler: Scheduler) : TickCoroutineContext {
    val pending = CompletableSignal<PendingDelay<*>>()

    override suspend fun <R> awaitTick(block: (Long) -> R): R = suspendCancellableCoroutine { continuation ->
        val pending = PendingDelay<R>().apply {
            this.continuation = continuation
            this.block = block
        }
        val handle = this.pending.doOnFailure(pending, scheduler)
        continuation.invokeOnCancellation(CancelDelayHandler(handle))
    }

    class PendingDelay<R> : CompletableSignal.Listener {
        var continuation: CancellableContinuation<R>? = null
        var block: ((Long) -> R)? = null

        override fun onSuccess() {
            // Success clears both references instead of resuming; only onFailure resumes the
            // waiting caller.
            block = null
            continuation = null
        }

        override fun onFailure(e: Throwable) {
            continuation?.resumeWithException(e)
        }
    }

    class CancelDelayHandler(val handle: Cancellable) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            handle.cancel()
        }
    }
}
