/*
 * Holds the suspended state of loadWithTimeoutOrNull: on resumption it stores the result, sets the
 * sign bit of label, and calls back into the owner with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes [AsyncFontListLoader.loadWithTimeoutOrNull] after a suspension.
 */
class LoadWithTimeoutContinuation(private val owner: AsyncFontListLoader, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.loadWithTimeoutOrNull(null, this)
    }
}
