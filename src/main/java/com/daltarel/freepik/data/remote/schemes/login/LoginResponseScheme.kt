/*
 * Holds the token fields that Moshi reads from snake_case JSON keys, and asDomainModel copies all
 * four into a LoginResponse, keeping nulls as nulls.
 */
package com.daltarel.freepik.data.remote.schemes.login

import com.squareup.moshi.Json
import unnamed.LoginResponse

data class LoginResponseScheme(

    @Json(name = "token_type")
    val tokenType: String? = null,

    @Json(name = "expires_in")
    val expiresIn: Int? = null,

    @Json(name = "access_token")
    val accessToken: String? = null,

    @Json(name = "refresh_token")
    val refreshToken: String? = null,
) {

    /**
     * Both the login wrapper and the refresh-token wrapper call this on their "data" payload.
     */
    fun asDomainModel(): LoginResponse {
        return LoginResponse(
            tokenType = this.tokenType,
            expiresIn = this.expiresIn,
            accessToken = this.accessToken,
            refreshToken = this.refreshToken
        )
    }
}
