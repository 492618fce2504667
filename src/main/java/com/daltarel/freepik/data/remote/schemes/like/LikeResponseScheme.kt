/*
 * Parses a like call's reply and maps it to a LikeResponse with non-null fields.
 */
package com.daltarel.freepik.data.remote.schemes.like

import com.squareup.moshi.Json
import unnamed.LikeResponse

data class LikeResponseScheme(
    @Json(name = "resource")
    val resource: Int? = 0,

    @Json(name = "liked")
    val liked: Boolean? = false
) {

    /**
     * A JSON null falls back to 0 or false.
     */
    fun asDomainModel(): LikeResponse = LikeResponse(
        resource = resource ?: 0,
        liked = liked ?: false
    )
}
