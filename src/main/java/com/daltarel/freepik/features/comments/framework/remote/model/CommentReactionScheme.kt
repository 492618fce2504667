package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields are nullable, so a reaction can parse without its owner.
 */
data class CommentReactionScheme(
    @JsonFieldName(name = "owner")
    val owner: CommentOwnerScheme? = null,
    @JsonFieldName(name = "reaction")
    val reaction: String? = null
)
