/*
 * Moshi model of an OAuth login response that asDomainModel copies field by field into a
 * UserDomainModel.
 */
package com.daltarel.freepik.framework.remote.profile.schemes

import com.squareup.moshi.Json
import unnamed.UserDomainModel

/**
 * The JSON key idToken fills accessToken, and each field stays null when its key is absent.
 */
internal data class OauthLoginResponseScheme(
    @Json(name = "expiresIn")
    val expiresIn: Int? = null,
    @Json(name = "idToken")
    val accessToken: String? = null,
    @Json(name = "refreshToken")
    val refreshToken: String? = null
) {
    fun asDomainModel() = UserDomainModel(
        expiresIn = expiresIn,
        accessToken = accessToken,
        refreshToken = refreshToken
    )
}
