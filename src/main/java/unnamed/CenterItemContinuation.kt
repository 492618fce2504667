/*
 * Keeps the state of one suspended centerItem call in its fields; on resume, invokeSuspend stores
 * the result, sets the top bit of label and calls centerItem again with this object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the suspending centerItem function of ResizePanelKt. */
class CenterItemContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `I$0`: Int = 0
    var `I$1`: Int = 0
    var `I$2`: Int = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return centerItem(
            null,
            0,
            this
        )
    }
}
