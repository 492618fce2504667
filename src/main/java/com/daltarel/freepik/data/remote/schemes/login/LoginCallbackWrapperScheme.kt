package com.daltarel.freepik.data.remote.schemes.login

import unnamed.LoginCallback
import fk.Json

/**
 * The token payload is read from the "data" key. When that key is missing, response stays null.
 */
data class LoginCallbackWrapperScheme(

    @Json(name = "data")
    val response: LoginResponseScheme? = null,
) {

    fun asDomainModel(): LoginCallback {
        return LoginCallback(
            response = this.response?.asDomainModel(),
        )
    }


    companion object {
        /**
         * Has no response, so asDomainModel returns a LoginCallback whose response is null.
         */
        val empty: LoginCallbackWrapperScheme = LoginCallbackWrapperScheme(
            response = null,
        )
    }
}
