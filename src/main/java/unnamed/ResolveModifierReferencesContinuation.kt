/*
 * Stores the suspension state for ResolveModifierReferencesUseCase.invoke: three saved values, a
 * label and the resume result. When resumed, it calls invoke again and passes itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResolveModifierReferencesContinuation(
        private val outer: ResolveModifierReferencesUseCase,
        continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var stateA: Any? = null
    var stateB: Any? = null
    var stateC: Any? = null
    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.invoke(null, this)
    }
}
