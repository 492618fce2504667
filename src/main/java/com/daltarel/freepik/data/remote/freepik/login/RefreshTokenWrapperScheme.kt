/*
 * Moshi wrapper for a token-refresh reply; it reuses LoginResponseScheme for the "data" payload
 * and maps it into a RefreshTokenResult.
 */
package com.daltarel.freepik.data.remote.freepik.login

import com.squareup.moshi.Json
import unnamed.RefreshTokenResult

data class RefreshTokenWrapperScheme(
    @Json(name = "data")
    val response: LoginResponseScheme? = null
) {
    fun asDomainModel(): RefreshTokenResult {
        return RefreshTokenResult(
            response = response?.asDomainModel()
        )
    }

    companion object {
        /**
         * Default instance that maps to a RefreshTokenResult with a null response.
         */
        val empty = RefreshTokenWrapperScheme()
    }
}
