package unnamed

import com.daltarel.freepik.features.sketch.presentation.ui.SketchFragmentViewModel
import kotlinx.coroutines.flow.update

class SketchDownloadsCountContinuation(private val viewModel: SketchFragmentViewModel, private val data: String) {
    suspend operator fun invoke() {
        // Parses the page's uses counter (see parseUsesCounter) and stores it as the downloads
        // count. update retries if the state changes concurrently.
        val count = parseUsesCounter(data)

        viewModel.uiState.update {
            it.copy(
                downloadsCount = count
            )
        }
    }
}
