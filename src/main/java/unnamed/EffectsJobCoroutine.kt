/*
 * Suspending wrapper that runs the view model's effects fetch.
 */
package unnamed

class EffectsJobCoroutine(
    private val viewModel: ImageGenerationOptionsViewModel
) {
    suspend operator fun invoke() {
        viewModel.fetchEffects()
    }
}
