package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Attachments default to null, so a text-only message needs only role and content.
 */
data class PromptChatMessageScheme(
    @JsonFieldName(name = "role")
    val role: String,
    @JsonFieldName(name = "content")
    val content: String,
    @JsonFieldName(name = "attachments")
    val attachments: List<PromptChatAttachmentScheme>? = null
)
