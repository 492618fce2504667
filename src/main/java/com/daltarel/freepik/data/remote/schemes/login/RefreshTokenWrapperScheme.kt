package com.daltarel.freepik.data.remote.schemes.login

import com.daltarel.freepik.domain.model.login.RefreshTokenCallback
import fk.Json

/**
 * Reuses LoginResponseScheme, so a refresh reply is read under "data" with the same keys as a
 * login reply.
 */
data class RefreshTokenWrapperScheme(

    @Json(name = "data")
    val response: LoginResponseScheme? = null,
) {

    fun asDomainModel(): RefreshTokenCallback {
        return RefreshTokenCallback(
            response = this.response?.asDomainModel(),
        )
    }


    companion object {
        val empty = RefreshTokenWrapperScheme(
            response = null,
        )
    }
}
