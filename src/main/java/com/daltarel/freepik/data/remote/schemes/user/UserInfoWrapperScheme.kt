/*
 * Wraps a user response's optional data and meta objects; asDomainModel converts the parts that
 * are present and passes absent ones on as null.
 */
package com.daltarel.freepik.data.remote.schemes.user

import com.squareup.moshi.Json

import gc.d_2

data class UserInfoWrapperScheme(
    @Json(name = "data")
    val data: UserInfoScheme? = null,
    @Json(name = "meta")
    val meta: UserMetaScheme? = null,
) {

    fun asDomainModel(): d_2 {
        return d_2(
            data = data?.asDomainModel(),
            meta = meta?.asDomainModel(),
        )
    }

    companion object {
        /**
         * Both parts are null, so converting it gives null data and meta.
         */
        val empty = UserInfoWrapperScheme()
    }
}
