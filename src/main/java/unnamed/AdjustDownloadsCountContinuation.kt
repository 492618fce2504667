package unnamed

import kotlinx.coroutines.flow.update

/**
 * Only downloadsCount is replaced with the parsed value. Other state fields are kept.
 */
private suspend fun AdjustFragmentViewModel.handleDownloadsCount(data: String) {
    val numericCount = downloadsCountParser.parse(data)

    uiStateFlow.update { it.copy(downloadsCount = numericCount) }
}
