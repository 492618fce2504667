/*
 * Moshi model for an OAuth login response; every field defaults to null, so absent keys still
 * parse, and asDomainModel maps them into a UserDomainModel.
 */
package com.daltarel.freepik.data.remote.profile.schemes

import com.squareup.moshi.Json
import unnamed.UserDomainModel

data class OauthLoginResponseScheme(
    @Json(name = "expiresIn")
    val expiresIn: Int? = null,

    @Json(name = "idToken")
    val accessToken: String? = null,

    @Json(name = "refreshToken")
    val refreshToken: String? = null,

    @Json(name = "mfaMethodName")
    val mfaMethodName: String? = null,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "csrfToken")
    val csrfToken: String? = null,
) {
    /**
     * Nulls pass through unchanged to the domain model.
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
