/*
 * Maps the "success" JSON flag into CollectResponse; the flag defaults to false when not supplied.
 */
package com.daltarel.freepik.data.remote.freepik.collect

import com.squareup.moshi.Json
import unnamed.CollectResponse

data class CollectResponseScheme(
    @Json(name = "success") val success: Boolean = false,
) {

    fun asDomainModel(): CollectResponse {
        return CollectResponse(
            success = success
        )
    }
}
