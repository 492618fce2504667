/*
 * Carries the suspended state of ProfileRemoteDataSourceImpl.loginByGoogle: on resume it records
 * the outcome in result and calls loginByGoogle again with this object, which keeps label and two
 * saved values across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.daltarel.freepik.features.login.framework.remote.ProfileRemoteDataSourceImpl", f = "ProfileRemoteDataSourceImpl.kt", l = [47], m = "loginByGoogle", v = 2)
class LoginByGoogleContinuation(
    private val repository: ProfileRemoteDataSourceImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var savedArgument: Any? = null

    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is OR-ed into label, keeping its low bits, before re-entry.
        this.label = label or Int.MIN_VALUE
        return repository.loginByGoogle(null, false, this)
    }
}
