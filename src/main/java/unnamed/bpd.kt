/*
 * Bridges a Guava ListenableFuture into a suspending call. A future that is already done is read
 * at once. Otherwise the coroutine suspends until the future's listener resumes it, and cancelling
 * the coroutine cancels the future. The object also exposes a string produced by pg7.f.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object bpd {
    @JvmField
    val a: String = pg7.f("WorkerWrapper")

    @JvmStatic
    suspend fun <T> ListenableFuture<T>.a(
        d: androidx.work.d
    ): T {
        // This fast path avoids suspending when the result is already available.
        if (this.isDone) {
            try {
                // Wait without giving up on interrupts, restoring the flag afterwards
                var interrupted = false
                try {
                    // get on a done future returns without blocking, but an interrupt is retried
                    // rather than propagated. The thread's interrupt flag is set again in finally.
                    while (true) {
                        try {
                            return this.get()
                        } catch (e: InterruptedException) {
                            interrupted = true
                        }
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            } catch (e: ExecutionException) {
                // The underlying failure is rethrown instead of the wrapper. A cancelled future's
                // CancellationException is not caught here and propagates as is.
                throw e.cause!!
            }
        }
        return suspendCancellableCoroutine { continuation ->
            this.addListener({
                try {
                    continuation.resume(this.get())
                } catch (e: ExecutionException) {
                    // The cause is unwrapped when present; otherwise the ExecutionException itself
                    // is thrown.
                    continuation.resumeWithException(e.cause ?: e)
                } catch (e: CancellationException) {
                    continuation.cancel(e)
                }
            }, tf3.INSTANCE)

            // Passing true lets a running task be interrupted when the awaiting coroutine is
            // cancelled.
            continuation.invokeOnCancellation {
                this.cancel(true)
            }
        }
    }
}
