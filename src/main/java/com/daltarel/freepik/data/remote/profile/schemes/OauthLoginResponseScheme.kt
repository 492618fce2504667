package com.daltarel.freepik.data.remote.profile.schemes

import unnamed.JsonFieldName
import unnamed.UserDomainModel

/**
 * Every field is nullable and defaults to null, so a reply may omit any of them, for example
 * carrying only mfaMethodName and email.
 */
data class OauthLoginResponseScheme(
    @JsonFieldName(name = "expiresIn")
    val expiresIn: Int? = null,

    @JsonFieldName(name = "idToken")
    val accessToken: String? = null,

    @JsonFieldName(name = "refreshToken")
    val refreshToken: String? = null,

    @JsonFieldName(name = "mfaMethodName")
    val mfaMethodName: String? = null,

    @JsonFieldName(name = "email")
    val email: String? = null,

    @JsonFieldName(name = "csrfToken")
    val csrfToken: String? = null,
) {
    /**
     * The "idToken" key is stored as accessToken and handed on as the domain access token.
     */
    fun asDomainModel(): UserDomainModel {
        return UserDomainModel(
            expiresIn = expiresIn,
            accessToken = accessToken,
            refreshToken = refreshToken,
            mfaMethodName = mfaMethodName,
            email = email,
            csrfToken = csrfToken
        )
    }
}
