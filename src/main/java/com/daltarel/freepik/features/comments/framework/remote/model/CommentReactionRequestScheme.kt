/*
 * Body of a reaction request; every field is non-null and written under the snake_case keys in the
 * annotations.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.Json

data class CommentReactionRequestScheme(
    @Json(name = "creation_id")
    val creationId: Long,
    @Json(name = "folder_reference")
    val folderReference: String,
    @Json(name = "reaction")
    val reaction: String
)
