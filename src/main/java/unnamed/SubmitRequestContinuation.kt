/*
 * Resumption state for owner.submitRequest. Each resume records the result, sets label's sign bit,
 * and calls submitRequest again with null arguments and itself.
 */
package unnamed

class SubmitRequestContinuation(
    private val owner: StillCaptureRequestControl,
    completion: ContinuationBase?,
) : ContinuationBase(completion) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.submitRequest(null, null, this)
    }
}
