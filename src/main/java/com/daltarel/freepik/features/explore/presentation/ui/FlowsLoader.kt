/*
 * Loads page 1 of the "public" flows, maps each one to an AppView and keeps only those
 * SupportChecker accepts. Flows whose thumbnail is a video get no display URL and are marked for
 * frame extraction, which the view model resolves later. A null return means the request failed.
 */
package com.daltarel.freepik.features.explore.presentation.ui

import kotlinx.coroutines.coroutineScope
import unnamed.AppView
import unnamed.PrepareImageReferencesUseCase
import unnamed.SupportChecker

internal class FlowsLoader(private val viewModel: ExploreFragmentViewModel) {

    suspend operator fun invoke(): List<AppView>? = coroutineScope {
        val response = viewModel.repository.getFlows("public", 1).getOrNull() ?: return@coroutineScope null

        // Null data counts as a successful empty page, giving an empty list rather than null.
        val items = response.data.orEmpty()

        val mappedItems = items.map { dto ->
            val isSupported = SupportChecker.isSupported(remoteFlow = dto)

            // A null thumbnail URL counts as not video, so it is passed through as the display
            // URL.
            val isVideo = dto.thumbnailUrl?.let { PrepareImageReferencesUseCase.isVideoFile(it) } == true
            val displayUrl = if (isVideo) null else dto.thumbnailUrl

            AppView(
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

        val supportedItems = mappedItems.filter { it.isSupported }

        supportedItems
    }
}
