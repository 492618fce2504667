/*
 * Extracts a frame from an episode video and stores it as the detail's hero image, but only while
 * the load is still current.
 */
package com.daltarel.freepik.features.originals.presentation.ui

import unnamed.HeroFrameExtractor
import unnamed.OriginalEpisodeDetailView

internal suspend fun OriginalsDetailViewModel.loadHeroFrame(
    videoUrl: String,
    requestId: Long,
    detail: OriginalEpisodeDetailView,
) {
    val heroUrl = HeroFrameExtractor.extractFrame(analytics, videoUrl)?.takeIf(String::isNotBlank) ?: return
    val current = uiStateFlow.value.content ?: return
    val currentDetail = current.detail
    val isCurrentRequest = requestId == this.requestId &&
        seriesSlug == detail.seriesSlug &&
        currentDetail.seriesSlug == detail.seriesSlug &&
        currentDetail.videoUrl == videoUrl
    // A non-blank series trailer takes precedence, so the frame is cached in focusedEpisodes and
    // shown only when there is none.
    if (!isCurrentRequest || currentDetail.seriesTrailerUrl?.isNotBlank() == true) return
    focusedEpisodes[videoUrl] = heroUrl
    uiStateFlow.value = uiStateFlow.value.copy(
        content = current.withHeroUrl(heroUrl),
    )
}
