/*
 * A continuation step that resumes by returning a successful result's value or by rethrowing a
 * failed result's exception.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class SuspendResultContinuation(
    completion: Continuation<Any?>?,
    context: CoroutineContext?
) : ContinuationImpl(completion, context) {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow()
    }

}
