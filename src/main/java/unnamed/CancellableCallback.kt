/*
 * Bridges a Call's callback to a suspended coroutine: onResponse resumes it with the headers, and
 * onFailure resumes it with the exception unless the call was already canceled. The same object
 * also serves as a cancellation handler, and invoke's action depends on mode.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.CancellableContinuation

class CancellableCallback(
    private val target: Any,
    private val continuation: CancellableContinuation<ResponseHeaders>,
    private val mode: Byte
) : Callback, (Throwable?) -> Unit {
    override fun onFailure(call: Call, e: IOException) {
        // Don't bother resuming if the Call has been canceled.
        if (!call.isCanceled()) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun onResponse(call: Call, response: ResponseHeaders) {
        continuation.resumeWith(Result.success(response))
    }

    override fun invoke(cause: Throwable?) {
        // Mode 0 expects target to be a Call. Any other value expects a PendingContinuations, so a
        // mismatched pairing fails the cast.
        when (mode.toInt()) {
            0 -> {
                try {
                    (target as Call).cancel()
                } catch (ex: Throwable) {
                    //Ignore cancel exception
                }
            }
            else -> {
                // Unregisters the continuation from the pending set.
                val pending = target as PendingContinuations
                // Removal happens under the set's own lock so it cannot race with code that reads
                // or resumes pending continuations.
                synchronized(pending.lock) {
                    pending.continuations.remove(continuation)
                }
            }
        }
    }
}
