package unnamed

// Continuation of PollUpscaleCreationUseCase.invoke; its fields keep the locals saved across suspension points.
class PollUpscaleContinuation(
    private val outer: PollUpscaleCreationUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var l0: Any? = null

    var l1: Any? = null

    var j0 = 0L

    var j1 = 0L

    var i0 = 0

    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit on label, the flag that marks this call to invoke as a resumption of
        // the suspended state machine.
        label = label or Int.MIN_VALUE
        return outer.invoke(null, this)
    }

    var j2 = 0L
}
