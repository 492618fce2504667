package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Every field has a default, so absent JSON keys yield 0, empty strings or null; all four name
 * fields may be null.
 */
data class SharedUserScheme(
    @JsonFieldName(name = "id")
    val id: Long = 0L,

    @JsonFieldName(name = "role")
    val role: String = "",

    @JsonFieldName(name = "email")
    val email: String = "",

    @JsonFieldName(name = "avatar")
    val avatar: String? = null,

    @JsonFieldName(name = "real_name")
    val realName: String? = null,

    @JsonFieldName(name = "display_name")
    val displayName: String? = null,

    @JsonFieldName(name = "name")
    val name: String? = null,

    @JsonFieldName(name = "username")
    val username: String? = null,
)
