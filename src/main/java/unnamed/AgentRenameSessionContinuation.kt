/*
 * Holds the suspended state of an updateTitle call so the call can be resumed with its result.
 */
package unnamed

class AgentRenameSessionContinuation(
    private val owner: AgentSessionRepository,
    completion: BaseContinuation?,
) : BaseContinuation(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this object as being resumed; updateTitle gets this object and nulls
        // for its other arguments.
        label = label or Int.MIN_VALUE
        return owner.updateTitle(null, null, this)
    }
}
