package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields default to null, so a mention lacking either key still parses.
 */
data class CommentMentionScheme(
    @JsonFieldName(name = "user_id")
    val userId: Int? = null,
    @JsonFieldName(name = "display_name")
    val displayName: String? = null
)
