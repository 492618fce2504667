package unnamed

import kotlinx.coroutines.flow.update

class SketchDownloadsCountContinuation(private val viewModel: SketchFragmentViewModel, private val data: String) {
    suspend operator fun invoke() {
        // Maps the raw string and stores the result as the query. update retries if the state
        // changes concurrently.
        val nsfwMode = viewModel.downloadsMapper.map(data)

        viewModel.uiState.update {
            it.copy(
                query = nsfwMode
            )
        }
    }
}
