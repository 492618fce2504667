package com.daltarel.freepik.data.remote.freepik.collect

import unnamed.CollectResponse
import unnamed.JsonFieldName

data class CollectResponseScheme(
    @JsonFieldName(name = "success") val success: Boolean = false,
) {

    /**
     * success defaults to false, so a response without it maps as failure.
     */
    fun asDomainModel(): CollectResponse {
        return CollectResponse(
            success = success
        )
    }
}
