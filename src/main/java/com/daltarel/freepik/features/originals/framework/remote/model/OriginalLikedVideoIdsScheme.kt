/*
 * Moshi model of the liked video ids list; an absent field stays null.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

internal data class OriginalLikedVideoIdsScheme(
    @Json(name = "liked_video_ids") val likedVideoIds: List<Long>? = null,
)
