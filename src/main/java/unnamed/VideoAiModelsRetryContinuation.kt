package unnamed

// VideoGeneratorFragmentViewModel.retryLoadVideoAiModels()
//
// Starts the video AI models loading again in the view model scope, waits for it to finish
// and then checks whether the start frame needs a description (no title).
internal class VideoAiModelsRetryContinuation(
	private val viewModel: VideoGeneratorFragmentViewModel,
) {

	suspend fun invoke() {
		// ensureAiModelsConfiguration launches the load as ensureModelsJob in viewModelScope.
		viewModel.ensureAiModelsConfiguration()
		// Waits for the launched load to end, so the describe check runs only after it completes
		// or is cancelled.
		viewModel.ensureModelsJob?.join()
		viewModel.checkNeedDescribeFrame(null)
	}
}
