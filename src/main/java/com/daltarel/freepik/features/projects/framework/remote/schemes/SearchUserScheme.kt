package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

/**
 * Single member from the search members endpoint.
 */
data class SearchUserScheme(
    @Json(name = "user_id")
    val userId: Long = 0,

    @Json(name = "email")
    val email: String = "",

    @Json(name = "username")
    val username: String? = null,

    @Json(name = "avatar")
    val avatar: String? = null,

    @Json(name = "ex_member")
    val exMember: Boolean = false
)
