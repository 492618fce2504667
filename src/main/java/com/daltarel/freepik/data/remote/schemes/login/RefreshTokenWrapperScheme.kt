/*
 * Wraps a refresh-token reply's "data" object, reusing LoginResponseScheme, and converts it to a
 * RefreshTokenResult whose response stays null when the payload is absent.
 */
package com.daltarel.freepik.data.remote.schemes.login

import com.squareup.moshi.Json
import unnamed.RefreshTokenResult

data class RefreshTokenWrapperScheme(

    @Json(name = "data")
    val response: LoginResponseScheme? = null,
) {

    fun asDomainModel(): RefreshTokenResult {
        return RefreshTokenResult(
            response = this.response?.asDomainModel(),
        )
    }


    companion object {
        val empty = RefreshTokenWrapperScheme(
            response = null,
        )
    }
}
