package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * No field has a default, so every request must name the creation, folder and reaction.
 */
data class CommentReactionRequestScheme(
    @JsonFieldName(name = "creation_id")
    val creationId: Long,
    @JsonFieldName(name = "folder_reference")
    val folderReference: String,
    @JsonFieldName(name = "reaction")
    val reaction: String
)
