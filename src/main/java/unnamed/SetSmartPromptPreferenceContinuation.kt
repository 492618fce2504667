/*
 * Keeps the resume result and a label for SetSmartPromptPreferenceUseCase.invoke, which it
 * re-enters with false and itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

class SetSmartPromptPreferenceContinuation(
    private val outer: SetSmartPromptPreferenceUseCase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null
    var z0: Boolean = false

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.invoke(false, this)
    }
}
