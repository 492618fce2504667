/*
 * Resumes FolderContentViewModel.loadSubfolders. It stores the resumed result, sets the sign bit
 * of label and calls loadSubfolders again with a null first argument and itself.
 */
package unnamed

class LoadSubfoldersContinuation(
    private val owner: FolderContentViewModel,
    completion: Continuation3?
) : Continuation3(completion) {

    var savedArg: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.loadSubfolders(null, this)
    }
}
