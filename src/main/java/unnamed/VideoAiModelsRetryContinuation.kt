package unnamed

import kotlinx.coroutines.launch

// VideoGeneratorFragmentViewModel.retryLoadVideoAiModels()
//
// Launches the video AI models loading again in the view model scope, waits for it to finish
// and then calls checkDescribeFrame(null).
internal class VideoAiModelsRetryContinuation(
	private val viewModel: VideoGeneratorFragmentViewModel,
) {

	suspend fun invoke() {
		val scope = ReplayHelpers.getViewModelScope(viewModel)
		val job = scope.launch(
			block = LoadVideoAiModelsContinuation(
				viewModel = viewModel,
				continuation = null,
				labelCont = null,
			)
		)
		// Waits for the launched load to end, so checkDescribeFrame runs only after it completes
		// or is cancelled.
		job.join()
		viewModel.checkDescribeFrame(null)
	}
}
