/*
 * Holds a chat reply with optional text content and an optional tool call list, both defaulting to
 * null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class PromptChatResponseScheme(
    @Json(name = "content")
    val content: String? = null,
    @Json(name = "tool_calls")
    val toolCalls: List<PromptChatToolCallScheme>? = null
)
