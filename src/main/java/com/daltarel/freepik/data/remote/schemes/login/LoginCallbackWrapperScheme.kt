/*
 * Moshi reads the JSON "data" object of a login reply into this wrapper, and asDomainModel turns
 * it into a LoginCallback whose response stays null when that object is absent.
 */
package com.daltarel.freepik.data.remote.schemes.login

import com.squareup.moshi.Json
import unnamed.LoginCallback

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
         * A wrapper with no payload; converting it gives a LoginCallback with a null response.
         */
        val empty: LoginCallbackWrapperScheme = LoginCallbackWrapperScheme(
            response = null,
        )
    }
}
