package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

/**
 * Absent data or likeCounts gives null; an empty map means every entry was rejected.
 */
internal data class OriginalLikeCountsResponseScheme(
    @Json(name = "data") val data: OriginalLikeCountsScheme? = null,
) {
    // Keeps only entries whose key is a positive numeric id and whose count is non-negative
    fun toDomain(): Map<Long, Int>? = data
        ?.likeCounts
        ?.mapNotNull { (rawVideoId, likeCount) ->
            val videoId = rawVideoId.toLongOrNull()?.takeIf { it > 0L }
            if (videoId == null || likeCount == null || likeCount < 0) {
                null
            } else {
                // "7" and "07" both become 7; toMap keeps the later one.
                videoId to likeCount
            }
        }
        ?.toMap()
}
