/*
 * Holds the saved slots and label of a suspended getCommunityCreations call; on resume it stores
 * the result, sets the label's sign bit and re-enters that method with itself.
 */
package unnamed

class CommunityCreationsContinuation(
    private val owner: CommunityApiDataSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var arg0: Any? = null
    var arg1: Any? = null
    var intArg: Int = 0
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.getCommunityCreations(null, 0, null, this)
    }
}
