package unnamed

import kotlinx.coroutines.flow.update

/**
 * The adjust page's uses counter (see [parseUsesCounter]). Only downloadsCount is replaced with
 * the parsed value. Other state fields are kept.
 */
internal suspend fun DownloadsViewModel.handleDownloadsCount(data: String) {
    val numericCount = parseUsesCounter(data)

    uiStateFlow.update { it.copy(downloadsCount = numericCount) }
}
