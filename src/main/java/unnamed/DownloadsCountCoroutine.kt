package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The retouch page's uses counter (see [parseUsesCounter]) stored in DownloadViewModel's state. */
internal class DownloadsCountCoroutine(
    private val viewModel: DownloadViewModel,
    private val data: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val downloadsInfo = parseUsesCounter(data)
        // Each new count also clears any error and marks the download unfinished.
        viewModel.uiStateFlow.update { it.copy(downloadFinished = false, downloadsCount = downloadsInfo, error = null) }
    }
}
