/*
 * Stores the resumed value, sets the sign bit of label while keeping its low bits, and calls
 * owner.invoke again with a null argument and itself as continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResolveMediaRefContinuation(
    private val owner: ResolveMediaRefUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var savedArg0: Any? = null
    var savedArg1: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.invoke(null, this)
    }
}
