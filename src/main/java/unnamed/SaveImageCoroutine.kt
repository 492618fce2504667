package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/**
 * Coroutine body of the retouch screen's save (DownloadViewModel): saves the base64 image through
 * the view model's data-URI saver and records the outcome in the UI state.
 */
internal class SaveImageCoroutine(
    private val viewModel: DownloadViewModel,
    private val base64Data: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiStateFlow.update { it.copy(inProgress = true, view = DownloadViewModel.DownloadState.InProgress) }
        when (val downloadFlow = viewModel.logOutUseCase.saveImage(base64Data)) {
            is Result2.Success<*> -> viewModel.uiStateFlow.update { it.copy(downloadFinished = true, inProgress = false, view = DownloadViewModel.DownloadState.Finished) }
            // The error is set and the save ends; the other fields keep their values.
            is Result2.Failure -> viewModel.uiStateFlow.update { it.copy(error = downloadFlow.value, inProgress = false, view = DownloadViewModel.DownloadState.Finished) }
        }
    }
}

/**
 * A download of the retouch page finished: the "download from tool" action is recorded for the
 * feedback survey and the flag is cleared (as the expand screen does), so the screen reacts once.
 */
internal fun DownloadViewModel.onDownloadFinished() {
    viewModelScope.launch { trackUserAction(AnalyticsEvent.DOWNLOAD_FROM_TOOL) }
    uiStateFlow.update { it.copy(downloadFinished = false) }
}
