/*
 * Holds a user response whose "data" and "meta" objects may each be missing, both defaulting to
 * null.
 */
package com.daltarel.freepik.data.remote.freepik.user

import com.squareup.moshi.Json

//
// Data scheme
//
data class UserInfoWrapperScheme(

    @Json(name = "data")
    val data: UserInfoScheme? = null,

    @Json(name = "meta")
    val meta: UserMetaScheme? = null

) {

    companion object {
        /**
         * One shared instance with neither user data nor meta.
         */
        val empty: UserInfoWrapperScheme = UserInfoWrapperScheme(data = null)
    }
}
