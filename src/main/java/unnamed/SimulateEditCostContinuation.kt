/*
 * Stores the resumed result, sets the sign bit of label, then calls the use case again with itself
 * as continuation.
 */
package unnamed

class SimulateEditCostContinuation(
    private val useCase: SimulateEditCostUseCase
) {
    internal var label: Int = 0
    internal var first: Any? = null
    internal var result: Any? = null

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return useCase(null, this)
    }
}
