/*
 * Parses a dislike call's reply and maps it to a DislikeResponse with non-null fields.
 */
package com.daltarel.freepik.data.remote.schemes.like

import com.squareup.moshi.Json
import unnamed.DislikeResponse

data class DislikeResponseScheme(
    @Json(name = "resource")
    val resource: Int? = 0,

    @Json(name = "disliked")
    val disliked: Boolean? = false
) {

    /**
     * A JSON null falls back to 0 or false.
     */
    fun asDomainModel() = DislikeResponse(
        resource = resource ?: 0,
        disliked = disliked ?: false
    )
}
