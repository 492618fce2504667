/*
 * Suspending wrapper that has the view model refresh its unlimited status.
 */
package unnamed

class UnlimitedStatusJobCoroutine(
    private val imageGenerationOptionsViewModel: ImageGenerationOptionsViewModel
) {
    suspend operator fun invoke() {
        imageGenerationOptionsViewModel.refreshUnlimitedStatus()
    }
}
