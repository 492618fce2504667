/*
 * Comment author read from JSON: id, avatar string and display name, each null when the key is
 * missing.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.Json

data class CommentOwnerScheme(
    @Json(name = "user_id")
    val userId: Int? = null,
    @Json(name = "avatar")
    val avatar: String? = null,
    @Json(name = "display_name")
    val displayName: String? = null
)
