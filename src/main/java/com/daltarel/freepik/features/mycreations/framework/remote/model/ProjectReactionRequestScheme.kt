package com.daltarel.freepik.features.mycreations.framework.remote.model

import unnamed.JsonName

/**
 * Request body whose JSON keys are the snake_case names given by JsonName.
 */
data class ProjectReactionRequestScheme(
    @JsonName(name = "folder_reference")
    val folderReference: String,
    @JsonName(name = "creation_id")
    val creationId: Long,
)
