/*
 * Moshi model of the token fields in a login or refresh reply; both wrapper schemes turn it into a
 * LoginResponse through asDomainModel.
 */
package com.daltarel.freepik.data.remote.freepik.login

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
    val refreshToken: String? = null
) {
    /**
     * Copies each field one-to-one, so any key missing from the JSON stays null in the
     * LoginResponse.
     */
    fun asDomainModel(): LoginResponse {
        return LoginResponse(
            tokenType = tokenType,
            expiresIn = expiresIn,
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }
}
