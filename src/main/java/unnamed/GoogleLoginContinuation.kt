/*
 * Continuation for LoginRepositoryImpl.googleLogin. On resume it stores the result, sets the sign
 * bit of label and calls googleLogin again with null, false and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GoogleLoginContinuation(
    private val repository: LoginRepositoryImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `Z$0` = false

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE

        return repository.googleLogin(null, false, this)
    }
}
