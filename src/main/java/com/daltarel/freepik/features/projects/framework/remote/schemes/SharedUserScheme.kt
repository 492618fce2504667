/*
 * Holds one user record as Moshi reads it from JSON under the @Json keys; id, role and email have
 * non-null defaults, while avatar and the four name fields are nullable.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

data class SharedUserScheme(
    @Json(name = "id")
    val id: Long = 0L,

    @Json(name = "role")
    val role: String = "",

    @Json(name = "email")
    val email: String = "",

    @Json(name = "avatar")
    val avatar: String? = null,

    @Json(name = "real_name")
    val realName: String? = null,

    @Json(name = "display_name")
    val displayName: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "username")
    val username: String? = null,
)
