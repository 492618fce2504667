/*
 * Describes one chat message attachment: its path, its MIME type under the JSON key "mime_type",
 * and its name, all required.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class PromptChatAttachmentScheme(
    @Json(name = "path")
    val path: String,
    @Json(name = "mime_type")
    val mimeType: String,
    @Json(name = "name")
    val name: String
)
