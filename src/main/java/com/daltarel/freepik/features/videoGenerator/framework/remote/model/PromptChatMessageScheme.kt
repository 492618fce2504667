/*
 * Holds one chat turn: a role, its text content and an optional attachment list, which defaults to
 * null when no attachments are given.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class PromptChatMessageScheme(
    @Json(name = "role")
    val role: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "attachments")
    val attachments: List<PromptChatAttachmentScheme>? = null
)
