/*
 * Moshi model for a login reply whose tokens sit under a JSON "data" key, mapped into a
 * LoginCallback.
 */
package com.daltarel.freepik.data.remote.freepik.login

import com.squareup.moshi.Json
import unnamed.LoginCallback

data class LoginCallbackWrapperScheme(
    @Json(name = "data")
    val response: LoginResponseScheme? = null
) {
    fun asDomainModel(): LoginCallback {
        return LoginCallback(
            response = response?.asDomainModel()
        )
    }

    companion object {
        /**
         * Shared default whose response is null, so its LoginCallback also holds a null response.
         */
        val empty = LoginCallbackWrapperScheme()
    }
}
