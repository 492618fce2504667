/*
 * Moshi model of like counts keyed by unparsed video-id strings, counts nullable.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

internal data class OriginalLikeCountsScheme(
    @Json(name = "like_counts") val likeCounts: Map<String, Int?>? = null,
)
