/*
 * Handles an exception by treating a ChildCancelledException as already handled (returns true) and
 * passing any other throwable to cancelWith, returning its result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.ChildCancelledException

class ChildAwareCancellableContinuation<T>(
    delegate: Continuation<T>,
    context: CoroutineContext,
) : CancellableBase<T>(delegate, context) {

    override fun handleException(e: Throwable): Boolean {
        return if (e is ChildCancelledException) true else cancelWith(e)
    }
}
