package com.daltarel.freepik.framework.remote.profile.schemes

import fk.j_2
import unnamed.UserDomainModel

internal data class OauthLoginResponseScheme(
    @j_2(name = "expiresIn")
    val expiresIn: Int? = null,
    @j_2(name = "idToken")
    val accessToken: String? = null,
    @j_2(name = "refreshToken")
    val refreshToken: String? = null
) {
    fun asDomainModel() = UserDomainModel(
        expiresIn = expiresIn,
        accessToken = accessToken,
        refreshToken = refreshToken
    )
}
