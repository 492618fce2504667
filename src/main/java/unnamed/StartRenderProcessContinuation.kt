/*
 * Starts a render: resets the screen to loading and asks the repository to render the form. On
 * success it polls the tracked job in viewModelScope, while a missing job id or a failure goes to
 * showError.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun RenderFragmentViewModel.startRenderProcess() {
    // Clears the previous result, error and open menus before the request.
    updateState {
        copy(
            loading = true,
            jobStatusResult = null,
            error = null,
            showDownloadMenu = false,
            showShareMenu = false
        )
    }

    when (val result = repository.renderForm(useCaseId, formPages)) {
        is Result.Success -> {
            val trackedJobId = result.value?.trackedJobId
            if (!trackedJobId.isNullOrEmpty()) {
                // Cancels any earlier poll, so only the newest job is polled.
                searchJob?.cancel()
                searchJob = viewModelScope.launch { pollRenderStatus(trackedJobId) }
            } else {
                showError(null)
            }
        }
        is Result.Failure -> showError(throwable = result.value)
    }
}
