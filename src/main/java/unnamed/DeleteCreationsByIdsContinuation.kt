/*
 * Holds the resume state for a suspended deleteCreationsByIds call on the local creations store.
 * Each resume records the result and re-enters that call, passing this object back with its saved
 * fields.
 */
package unnamed

class DeleteCreationsByIdsContinuation(
    private val localStore: CreationsLocalDataSource,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var `I$0`: Int = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label = this.label or Int.MIN_VALUE
        return localStore.deleteCreationsByIds(null, this)
    }
}
