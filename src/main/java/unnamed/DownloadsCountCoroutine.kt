package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun RetouchFragmentViewModel.handleDownloadsCount(data: String) {
    val downloadsInfo = downloadsMapper.toDownloadsInfo(data)
    // Each new count also clears any error and marks the download unfinished.
    uiStateFlow.update { it.copy(downloadFinished = false, downloadsCount = downloadsInfo, error = null) }
}
