/*
 * Keeps a suspended fetch call's locals in the I$0 and L$0–L$6 slots. invokeSuspend saves the
 * resumed value, sets label's top bit, and calls fetch with null arguments and this object as the
 * continuation.
 */
package unnamed

// Suspension state of EngineInterceptor.fetch; resuming re-enters that function.
class FetchContinuation(
    @JvmField val `this$0`: EngineInterceptor,
    completion: xh2,
) : xh2(completion) {
    @JvmField var `I$0`: Int = 0
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var `L$4`: Any? = null
    @JvmField var `L$5`: Any? = null
    @JvmField var `L$6`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The top bit marks this as a resumption, so fetch carries on with this same object
        // instead of starting a fresh call.
        label = label or Int.MIN_VALUE
        return `this$0`.fetch(null, null, null, null, null, this)
    }
}
