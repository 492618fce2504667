/*
 * Keeps the suspended state for getUserPlanInfoViewForView. On resume it stores the result, sets
 * the top bit of label, and calls that method again, passing this object.
 */
package unnamed

class UserPlanInfoViewContinuation(
    @JvmField val presenter: UserProfilePresenter,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.presenter.getUserPlanInfoViewForView(null, this)
    }
}
