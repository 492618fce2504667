/*
 * Continuation for DeletedCreationsLocalDataSource.cleanupIfNeeded. Across a suspension it holds
 * the resume label, one saved reference, three saved Long values, a count and the last result; on
 * resume it calls cleanupIfNeeded again with itself.
 */
package unnamed

class CleanupIfNeededContinuation(
    internal val owner: DeletedCreationsLocalDataSource,
    completion: Continuation4?,
) : Continuation4(completion) {
    internal var label: Int = 0
    internal var savedRef: Any? = null
    internal var result: Any? = null
    internal var savedFirst: Long = 0
    internal var savedSecond: Long = 0
    internal var savedThird: Long = 0
    internal var savedCount: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = (this.label or Int.MIN_VALUE)
        return owner.cleanupIfNeeded(this)
    }
}
