package unnamed

class SelectedFolderClearContinuation(
    val owner: SelectedFolderRoomDataSource,
    completion: ContinuationBase?
) : ContinuationBase(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended clearSelectedFolder.
        label = label or Int.MIN_VALUE
        // Re-enters clearSelectedFolder with this continuation so it resumes from the saved label.
        return owner.clearSelectedFolder(this)
    }
}
