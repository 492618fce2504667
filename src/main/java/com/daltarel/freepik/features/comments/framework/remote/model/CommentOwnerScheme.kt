package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is optional, so an owner without an avatar or name still parses.
 */
data class CommentOwnerScheme(
    @JsonFieldName(name = "user_id")
    val userId: Int? = null,
    @JsonFieldName(name = "avatar")
    val avatar: String? = null,
    @JsonFieldName(name = "display_name")
    val displayName: String? = null
)
