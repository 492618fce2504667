package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * All three fields are non-null and must be given; mimeType maps to "mime_type".
 */
data class PromptChatAttachmentScheme(
    @JsonFieldName(name = "path")
    val path: String,
    @JsonFieldName(name = "mime_type")
    val mimeType: String,
    @JsonFieldName(name = "name")
    val name: String
)
