package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

/**
 * All fields are nullable, so a user object with some fields missing still parses.
 */
data class GroupUserScheme(
    @field:Json(name = "id") val id: Long? = null,
    @field:Json(name = "username") val username: String? = null,
    @field:Json(name = "email") val email: String? = null,
    @field:Json(name = "avatar") val avatar: String? = null,
)
