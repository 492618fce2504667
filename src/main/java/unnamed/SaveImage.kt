/*
 * Saves base64 image data through the view model's analytics object and records the outcome in the
 * UI state: a finished flag on success, the error on failure.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun DownloadsViewModel.saveImage(base64Data: String) {
    when (val result = analytics.saveImage(base64Data)) {
        is Result2.Success<*> -> {
            uiStateFlow.update { currentState ->
                currentState.copy(downloadFinished = true)
            }
        }

        is Result2.Failure -> {
            uiStateFlow.update { currentState ->
                currentState.copy(
                    error = result.error
                )
            }
        }
    }
}
