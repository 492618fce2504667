package unnamed

/**
 * Loads the upscale model families for the given tab into the view model,
 * falling back to an empty list when the request fails.
 */
class UpscaleModelFamiliesLoader(
    private val viewModel: ImageEditorFragmentViewModel,
    private val tab: EnhanceMode
) {

    suspend operator fun invoke() {
        when (val result = viewModel.paywallGate.repository.fetchUpscaleModelFamilies(tab)) {
            is Result.Success -> viewModel.effectItems = result.value
            is Result.Failure -> {
                // A failed fetch clears previously loaded families instead of leaving stale
                // entries shown.
                viewModel.effectItems = emptyList()
            }
        }
    }
}
