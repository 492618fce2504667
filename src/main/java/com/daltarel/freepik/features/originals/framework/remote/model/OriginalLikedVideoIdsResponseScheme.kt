/*
 * Unwraps the "data" payload into a deduplicated set of liked video ids, returning null if either
 * level is absent.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

internal data class OriginalLikedVideoIdsResponseScheme(
    @Json(name = "data") val data: OriginalLikedVideoIdsScheme? = null,
) {
    // Keeps only positive ids
    fun toDomain(): Set<Long>? = data
        ?.likedVideoIds
        ?.filter { it > 0L }
        ?.toSet()
}
