/*
 * Parses a dislike result and maps it to DislikeResponse. A missing or null resource becomes 0 and
 * a missing or null disliked flag becomes false, so neither domain value is null.
 */
package com.daltarel.freepik.data.remote.freepik.like

import com.squareup.moshi.Json
import unnamed.DislikeResponse

data class DislikeResponseScheme(
    @Json(name = "resource") val resource: Int? = 0,
    @Json(name = "disliked") val disliked: Boolean? = false
) {
    fun asDomainModel(): DislikeResponse =
        DislikeResponse(
            resource = resource ?: 0,
            disliked = disliked ?: false
        )
}
