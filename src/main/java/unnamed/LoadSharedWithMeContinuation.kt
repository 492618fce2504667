/*
 * Resumes ProjectsBottomSheetViewModel.loadSharedWithMeInternal. It stores the resumed result,
 * sets the sign bit of label and calls that function again with itself.
 */
package unnamed

class LoadSharedWithMeContinuation(
    private val owner: ProjectsBottomSheetViewModel,
    completion: Continuation3?
) : Continuation3(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.loadSharedWithMeInternal(this)
    }
}
