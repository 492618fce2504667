package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Single member from the search members endpoint.
 */
data class SearchUserScheme(
    @JsonFieldName(name = "user_id")
    val userId: Long = 0,

    @JsonFieldName(name = "email")
    val email: String = "",

    @JsonFieldName(name = "username")
    val username: String? = null,

    @JsonFieldName(name = "avatar")
    val avatar: String? = null,

    @JsonFieldName(name = "ex_member")
    val exMember: Boolean = false
)
