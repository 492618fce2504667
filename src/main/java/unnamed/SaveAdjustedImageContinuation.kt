package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Coroutine body of DownloadsViewModel's save of a data-URI image (the adjust screen's view model),
// as SaveImageContinuation does for the expand screen.
internal class SaveAdjustedImageContinuation(
    private val viewModel: DownloadsViewModel,
    private val base64Data: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val saveResult = viewModel.analytics.saveImage(base64Data)) {
            // On failure only the error field changes; every other state field is kept.
            is Result2.Failure -> viewModel.uiStateFlow.update { it.copy(error = saveResult.value) }
            is Result2.Success<*> -> viewModel.uiStateFlow.update { it.copy(downloadFinished = true) }
        }
    }
}

/**
 * A download of the adjust page finished: the "download from tool" action is recorded for the
 * feedback survey and the flag is cleared (as the expand screen does), so the screen reacts once.
 */
internal fun DownloadsViewModel.onDownloadFinished() {
    viewModelScope.launch { preferences(AnalyticsEvent.DOWNLOAD_FROM_TOOL) }
    uiStateFlow.update { it.copy(downloadFinished = false) }
}
