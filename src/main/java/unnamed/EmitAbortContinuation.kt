/*
 * Holds the suspended state of an emitAbort call. It keeps three saved locals, a resume label and
 * the resumed value, and on resume it calls emitAbort again with itself.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "kotlinx.coroutines.flow.FlowKt__LimitKt",
    f = "Limit.kt",
    l = [71],
    m = "emitAbort\$FlowKt__LimitKt",
    v = 1
)
class EmitAbortContinuation<T>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label tells emitAbort it is being resumed through this object.
        label = label or Int.MIN_VALUE
        FlowKt__LimitKt.emitAbort(null, null, null, this)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
