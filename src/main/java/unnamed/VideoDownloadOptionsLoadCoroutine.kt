/*
 * Loads download options for one id into the view model, setting the loading flag before the fetch
 * and storing the error on failure.
 */
package unnamed

import kotlinx.coroutines.flow.update

class VideoDownloadOptionsLoadCoroutine(private val viewModel: VideoDownloadOptionsViewModel, private val id: Int) {
    suspend fun load() {
        viewModel._state.update { it.copy(isLoading = true) }
        // Left carries the error and Right carries the options.
        when (val result = viewModel.videoOptionsRepository.fetchOptions(id)) {
            is Either.Left -> {
                viewModel.setOptions(null)
                viewModel._state.update {
                    it.copy(
                        isLoading = false,
                        error = result.value
                    )
                }
            }
            is Either.Right -> viewModel.setOptions(result.value)
        }
    }
}
