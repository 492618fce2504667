package com.daltarel.freepik.data.remote.schemes.like

import com.squareup.moshi.Json
import likes.LikeDomainModel

data class LikeResponseScheme(
    @Json(name = "resource")
    val resource: Int? = 0,

    @Json(name = "liked")
    val liked: Boolean? = false
) {

    /**
     * A null resource or flag becomes 0 or false, never null.
     */
    fun asDomainModel(): LikeDomainModel = LikeDomainModel(
        resource = resource ?: 0,
        liked = liked ?: false
    )
}
