/*
 * Resolves a series, then repeats the load while an auto-play request remains pending for the same
 * slug.
 */
package com.daltarel.freepik.features.originals.presentation.ui

import unnamed.ApiError

internal suspend fun OriginalsDetailViewModel.runProductionDetailLoad(
    slug: String,
    requestId: Long,
) {
    resolveSeries(slug, requestId)
    while (true) {
        val isStillCurrent = autoPlayPending &&
            seriesSlug == slug &&
            uiState.value.error !is ApiError.Auth
        if (!isStillCurrent) return
        // Cleared before reloading, so each pending flag triggers one extra pass.
        autoPlayPending = false
        val nextRequestId = beginRequest(slug)
        resolveSeries(slug, nextRequestId)
    }
}
