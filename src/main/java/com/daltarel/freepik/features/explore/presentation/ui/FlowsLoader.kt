package com.daltarel.freepik.features.explore.presentation.ui

import kotlinx.coroutines.coroutineScope

internal class FlowsLoader(private val viewModel: ExploreFragmentViewModel) {

    suspend operator fun invoke(): List<AppViewItem>? = coroutineScope {
        // Failure yields null, keeping previous flows; null item data gives an empty list, which
        // hides the section.
        val response = viewModel.repository.remote.fetchFlowPage().data ?: return@coroutineScope null

        val items = response.data.orEmpty()

        val mappedItems = items.map { dto ->
            val isSupported = isFlowSupported(dto)

            val isVideo = ThumbnailHelper.isBlank(path = dto.thumbnailUrl)
            val displayUrl = if (isVideo) null else dto.thumbnailUrl

            AppViewItem(
                sqid = dto.sqid,
                name = dto.name,
                description = dto.description,
                thumbnailUrl = dto.thumbnailUrl,
                isSupported = isSupported,
                isThumbnailVideo = isVideo,
                displayThumbnailUrl = displayUrl,
                isExtractingVideoFrame = isVideo
            )
        }

        // Unsupported flows are dropped, so the click-time isSupported check always passes for
        // these items.
        val supportedItems = mappedItems.filter { it.isSupported }

        supportedItems
    }
}
