package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * All three fields are non-null and must be given; mimeType maps to "mime_type".
 */
data class PromptChatAttachmentScheme(
    @field:JsonFieldName(name = "path")
    val path: String,
    @field:JsonFieldName(name = "mime_type")
    val mimeType: String,
    @field:JsonFieldName(name = "name")
    val name: String
)
