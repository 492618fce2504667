/*
 * Saves the suspended state of an onScrollCaptureImage call in two object slots and two int slots,
 * so the call can be resumed with its result.
 */
package unnamed

class ScrollCaptureImageContinuation(
    private val owner: ComposeScrollCaptureCallback,
    completion: BaseContinuation?,
) : BaseContinuation(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `I$0`: Int = 0
    var `I$1`: Int = 0
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this object as being resumed before onScrollCaptureImage is
        // re-entered with nulls.
        label = label or Int.MIN_VALUE
        return owner.onScrollCaptureImage(null, null, this)
    }
}
