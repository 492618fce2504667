package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Every field has a default, so absent JSON keys yield 0, empty strings or null; all four name
 * fields may be null.
 */
data class SharedUserScheme(
    @field:JsonFieldName(name = "id")
    val id: Long = 0L,

    @field:JsonFieldName(name = "role")
    val role: String = "",

    @field:JsonFieldName(name = "email")
    val email: String = "",

    @field:JsonFieldName(name = "avatar")
    val avatar: String? = null,

    @field:JsonFieldName(name = "real_name")
    val realName: String? = null,

    @field:JsonFieldName(name = "display_name")
    val displayName: String? = null,

    @field:JsonFieldName(name = "name")
    val name: String? = null,

    @field:JsonFieldName(name = "username")
    val username: String? = null,
)
