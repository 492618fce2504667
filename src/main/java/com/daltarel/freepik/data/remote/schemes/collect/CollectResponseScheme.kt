/*
 * Maps a JSON success flag to a CollectResponse; an absent "success" field yields false.
 */
package com.daltarel.freepik.data.remote.schemes.collect

import com.squareup.moshi.Json
import unnamed.CollectResponse

data class CollectResponseScheme(
    @Json(name = "success") val success: Boolean = false

) {

    fun asDomainModel(): CollectResponse =
        CollectResponse(
            success = success
        )
}
