/*
 * Returns the result of evaluating the view model's googleSearchSource with null.
 */
package unnamed

class UnlimitedEnabledCoroutine(
    private val viewModel: ImageGenerationOptionsViewModel
) {
    suspend operator fun invoke() = viewModel
        .googleSearchSource
        .evaluate(null)
}
