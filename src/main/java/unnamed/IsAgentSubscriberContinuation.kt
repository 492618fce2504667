package unnamed

/**
 * Keeps the label and result of a suspended IsAgentSubscriberUseCase.invoke call so it can resume.
 */
class IsAgentSubscriberContinuation(
    private val owner: IsAgentSubscriberUseCase,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label = this.label or Int.MIN_VALUE
        return owner.invoke(this)
    }
}
