package unnamed

/**
 * Holds a suspended invoke call of the use case. Resuming calls invoke again with this object.
 */
class OnUserReachTrackingFeedbackScoreContinuation(
    private val outer: OnUserReachTrackingFeedbackScoreUseCase,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the suspend function that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        return this.outer.invoke(this)
    }
}
