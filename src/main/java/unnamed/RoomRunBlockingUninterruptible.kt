/*
 * Starts the block on runBlocking's own event loop in GlobalScope, so it is not a child of the
 * waiting coroutine. It then waits for the block through a deferred in nested runBlocking calls,
 * retrying each wait that an InterruptedException cuts short.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs [block] to completion while blocking the current thread, waiting again
 * whenever the wait is interrupted.
 */
object RoomRunBlockingUninterruptible {
    fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
        // Thread.interrupted() clears the flag so the waits below do not abort at once; the
        // finally block restores it.
        var interrupted = Thread.interrupted()
        try {
        return runBlocking(EmptyCoroutineContext) {
            val continuationInterceptor = requireNotNull(
                coroutineContext[ContinuationInterceptor]
            )
            val completableDeferred = CompletableDeferred<T>()

            // UNDISPATCHED runs the block on this thread immediately, up to its first suspension.
            GlobalScope.launch(context = continuationInterceptor, start = CoroutineStart.UNDISPATCHED) {
                UninterruptibleBlockInvoker(
                    deferred = completableDeferred,
                    block = block
                ).invoke(coroutineScope = this)
            }

            while (!completableDeferred.isCompleted) {
                try {
                    return@runBlocking runBlocking(continuationInterceptor) {
                        UninterruptibleAwaitDeferred(completableDeferred).invoke()
                    }
                } catch (ignored: InterruptedException) {
                    // remembered and restored on return
                    interrupted = true
                }
            }
            // Reached only if the block finished during the undispatched start; getCompleted
            // returns the value or rethrows the block's exception.
            completableDeferred.getCompleted()
        }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
