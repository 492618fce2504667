package unnamed

/**
 * Holds a suspended awaitSetupCompletion call. Resuming re-enters the static implementation with
 * this same object.
 */
class AwaitSetupCompletionContinuation(
    private val outer: UseCaseSurfaceManager,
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
        return UseCaseSurfaceManager.`awaitSetupCompletion$suspendImpl`(this.outer, this)
    }
}
