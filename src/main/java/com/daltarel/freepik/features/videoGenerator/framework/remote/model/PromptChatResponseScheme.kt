package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields may be absent; a reply can hold text, tool calls, both or neither.
 */
data class PromptChatResponseScheme(
    @JsonFieldName(name = "content")
    val content: String? = null,
    @JsonFieldName(name = "tool_calls")
    val toolCalls: List<PromptChatToolCallScheme>? = null
)
