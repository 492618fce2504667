package com.daltarel.freepik.features.mycreations.framework.remote.model

import com.squareup.moshi.Json

/**
 * Request body whose JSON keys are the snake_case names given by @Json.
 */
data class ProjectReactionRequestScheme(
    @Json(name = "folder_reference")
    val folderReference: String,
    @Json(name = "creation_id")
    val creationId: Long,
)
