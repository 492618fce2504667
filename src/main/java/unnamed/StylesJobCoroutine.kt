/*
 * Suspending wrapper that asks the view model to fetch image styles.
 */
package unnamed

class StylesJobCoroutine(
    private val viewModel: ImageGenerationOptionsViewModel
) {
    suspend operator fun invoke() {
        viewModel.fetchImageStyles()
    }
}
