/*
 * Keeps a suspended call's progress: the label and two saved arguments persist across suspensions,
 * and each resume stores the result and re-enters s1b.b with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the suspending semantics scroll call; re-enters that call when resumed. */
class SemanticsScrollByContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    @JvmField var label = 0

    @JvmField var savedArg0: Any? = null

    @JvmField var savedArg1: Any? = null

    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resume rather than a fresh start.
        this.label = this.label or Int.MIN_VALUE
        return s1b.b(null, 0L, this)
    }
}
