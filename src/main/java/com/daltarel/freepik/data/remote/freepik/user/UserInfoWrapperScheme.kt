package com.daltarel.freepik.data.remote.freepik.user

import unnamed.JsonFieldName

//
// Data scheme
//
data class UserInfoWrapperScheme(

    @JsonFieldName(name = "data")
    val data: UserInfoScheme? = null,

    @JsonFieldName(name = "meta")
    val meta: UserMetaScheme? = null

) {

    companion object {
        /**
         * Shared instance with both data and meta set to null.
         */
        val empty: UserInfoWrapperScheme = UserInfoWrapperScheme(data = null)
    }
}
