/*
 * Keeps the state of a suspended processor.invoke. On resume it saves the result, sets label's
 * sign bit and calls invoke again with null arguments and itself.
 */
package unnamed

class ProduceCallContinuation(
    private val processor: UpdateVideoModelForAutoConfigUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var stateL0: Any? = null
    var stateL1: Any? = null
    var stateZ0: Boolean = false

    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return processor.invoke(null, null, this)
    }
}
