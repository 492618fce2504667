/*
 * Parses a like result into LikeResponse, replacing a null resource with 0 and a null liked flag
 * with false.
 */
package com.daltarel.freepik.data.remote.freepik.like

import com.squareup.moshi.Json
import unnamed.LikeResponse

data class LikeResponseScheme(
    @Json(name = "resource") val resource: Int? = 0,
    @Json(name = "liked") val liked: Boolean? = false
) {
    fun asDomainModel(): LikeResponse =
        LikeResponse(
            resource = resource ?: 0,
            liked = liked ?: false
        )
}
