/*
 * Holds resume state for a suspended getCategoryDetailForView call. On resume it saves the result,
 * sets the sign bit of label and calls that method again with itself.
 */
package unnamed

class CategoryDetailContinuation2(
    private val repository: CategoryDetailPresenter,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    var arg0: Any? = null

    var label = 0

    var result: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE

        return repository.getCategoryDetailForView(null, this)
    }
}
