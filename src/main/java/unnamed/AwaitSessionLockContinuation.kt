/*
 * A suspend state frame for SessionSequencer.awaitSessionLock. invokeSuspend stores the resumed
 * result, sets the sign bit of the label and calls that method again with this frame.
 */
package unnamed

import kotlin.coroutines.Continuation

class AwaitSessionLockContinuation(
    private val owner: SessionSequencer,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.awaitSessionLock(this)
    }
}
