package com.daltarel.freepik.data.remote.schemes.user

import fk.j_2

import gc.d_2

data class UserInfoWrapperScheme(
    @j_2(name = "data")
    val data: UserInfoScheme? = null,
    @j_2(name = "meta")
    val meta: UserMetaScheme? = null,
) {

    /**
     * Missing data or meta stays null in the result instead of failing.
     */
    fun asDomainModel(): d_2 {
        return d_2(
            data = data?.asDomainModel(),
            meta = meta?.asDomainModel(),
        )
    }

    companion object {
        /**
         * Both parts are null, so mapping it yields null data and meta.
         */
        val empty = UserInfoWrapperScheme()
    }
}
