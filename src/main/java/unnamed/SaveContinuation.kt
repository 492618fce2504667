/*
 * Resumption state for a suspended dataSource.save call: invokeSuspend stores the result, sets the
 * top bit of label so save can tell a resumed call from a fresh one, and re-enters save with this
 * continuation.
 */
package unnamed

class SaveContinuation(private val dataSource: CoroutineDataSource, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return dataSource.save(null, this)
    }
}
