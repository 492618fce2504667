package unnamed

class DecideVoiceoverGateContinuation(
    private val owner: DecideVoiceoverGateUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    /**
     * The result is stored before resuming, because the owner reads it from this continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the call as resumed so the use case continues where it suspended.
        label = label or Int.MIN_VALUE
        return owner.invoke(this)
    }

    var label: Int = 0

    var result: Any? = null
}
