/*
 * Continuation for clampCounterToCurrentModel: keeps its resume label, a saved reference, a saved
 * count and the last result, and re-enters that method with itself.
 */
package unnamed

class ClampCounterContinuation(
	internal val viewModel: ImageGenerationOptionsViewModel,
	completion: Continuation4?,
) : Continuation4(completion) {
	internal var label: Int = 0
	internal var savedRef: Any? = null
	internal var result: Any? = null
	internal var savedCount: Int = 0
	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		this.label = (this.label or Int.MIN_VALUE)
		return viewModel.clampCounterToCurrentModel(null, this)
	}
}
