/*
 * Keeps the state of a suspended loadSummaries call. On resume it stores the result, sets label's
 * sign bit and calls loadSummaries again with itself.
 */
package unnamed

class LoadSummariesContinuation(private val owner: AgentRoomLocalDataSource, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var stateI0: Int = 0
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.loadSummaries(0, this)
    }
}
