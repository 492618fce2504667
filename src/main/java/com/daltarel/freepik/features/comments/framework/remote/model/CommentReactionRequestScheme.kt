package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * No field has a default, so every request must name the creation, folder and reaction.
 */
data class CommentReactionRequestScheme(
    @field:JsonFieldName(name = "creation_id")
    val creationId: Long,
    @field:JsonFieldName(name = "folder_reference")
    val folderReference: String,
    @field:JsonFieldName(name = "reaction")
    val reaction: String
)
