/*
 * Request body for editing a comment's text, sent together with its creation id and folder
 * reference.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.Json

data class EditCommentRequestScheme(
    @Json(name = "text") val text: String,
    @Json(name = "creation_id") val creationId: Long,
    @Json(name = "folder_reference") val folderReference: String,
)
