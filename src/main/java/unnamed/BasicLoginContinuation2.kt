/*
 * Holds the resume state of a suspended LoginRepositoryImpl.basicLogin call: three saved slots and
 * label persist between resumptions, and result keeps the value of the latest resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BasicLoginContinuation2(
    private val `this`: LoginRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedState0: Any? = null
    var savedState1: Any? = null
    var savedState2: Any? = null

    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label, then re-enters basicLogin with null arguments and this object
        // as its continuation.
        this.label = this.label or (1 shl 31)
        return `this`.basicLogin(null, null, null, this)
    }
}
