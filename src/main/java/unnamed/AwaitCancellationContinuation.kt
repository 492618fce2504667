/*
 * On resume it stores the incoming result and sets label's sign bit. It then calls
 * DelayKt.awaitCancellation again with this same object, and it always reports COROUTINE_SUSPENDED
 * to its caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Continuation of awaitCancellation() in kotlinx.coroutines.DelayKt.
 */
class AwaitCancellationContinuation(completion: Continuation<Any?>?) : ContinuationBase(completion) {
    @JvmField
    var `I$0` = 0

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        DelayKt.awaitCancellation(this)
        return COROUTINE_SUSPENDED
    }
}
