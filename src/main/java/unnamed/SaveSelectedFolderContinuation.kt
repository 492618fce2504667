/*
 * Stores the incoming result, then calls saveSelectedFolder(null) on the dao and returns its
 * value.
 */
package unnamed

class SaveSelectedFolderContinuation(
    private val owner: SelectedFolderDao
) {
    var result: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        return owner.saveSelectedFolder(null)
    }
}
