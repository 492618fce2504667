package com.daltarel.freepik.features.comments.framework.remote.model

import unnamed.JsonFieldName

/**
 * Carries no pins, so annotated field names alone define the body.
 */
data class EditCommentRequestScheme(
    @JsonFieldName("text") val text: String,
    @JsonFieldName("creation_id") val creationId: Long,
    @JsonFieldName("folder_reference") val folderReference: String,
)
