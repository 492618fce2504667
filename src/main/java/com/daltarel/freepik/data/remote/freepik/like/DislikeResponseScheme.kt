package com.daltarel.freepik.data.remote.freepik.like

import unnamed.DislikeResponse
import unnamed.JsonFieldName

data class DislikeResponseScheme(
    @JsonFieldName("resource") val resource: Int? = 0,
    @JsonFieldName("disliked") val disliked: Boolean? = false
) {
    /**
     * An explicit null resource or disliked becomes 0 or false, matching the constructor defaults.
     */
    fun asDomainModel(): DislikeResponse =
        DislikeResponse(
            resource = resource ?: 0,
            disliked = disliked ?: false
        )
}
