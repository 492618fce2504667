package com.daltarel.freepik.data.remote.freepik.like

import unnamed.JsonFieldName
import unnamed.LikeResponse

data class LikeResponseScheme(
    @JsonFieldName("resource") val resource: Int? = 0,
    @JsonFieldName("liked") val liked: Boolean? = false
) {
    /**
     * An explicit null resource or liked becomes 0 or false, matching the defaults.
     */
    fun asDomainModel(): LikeResponse =
        LikeResponse(
            resource = resource ?: 0,
            liked = liked ?: false
        )
}
