/*
 * Starts a suspend block as a coroutine whose receiver scope and completion are both this
 * instance, and sends its first step through the context's interceptor with cancellation support.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchException

class CoroutineRunner2<T>(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) : BufferedChannelFlow<T>(parentContext, false) {
    private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun runBody() {
        try {
            continuation.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            // A failed dispatch is reported with its original cause
            val cause = if (e is DispatchException) e.cause else e
            // The failure first completes this coroutine, and then the exception is rethrown to
            // runBody's caller.
            resumeWith(Result.failure(cause))
            throw cause
        }
    }
}
