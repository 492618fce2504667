package com.daltarel.freepik.data.remote.freepik.login

import unnamed.JsonFieldName
import unnamed.LoginResponse

/**
 * Every field defaults to null, so a partial token payload still builds. asDomainModel copies each
 * value unchanged, nulls included.
 */
data class LoginResponseScheme(
    @JsonFieldName(name = "token_type")
    val tokenType: String? = null,
    @JsonFieldName(name = "expires_in")
    val expiresIn: Int? = null,
    @JsonFieldName(name = "access_token")
    val accessToken: String? = null,
    @JsonFieldName(name = "refresh_token")
    val refreshToken: String? = null
) {
    fun asDomainModel(): LoginResponse {
        return LoginResponse(
            tokenType = tokenType,
            expiresIn = expiresIn,
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }
}
