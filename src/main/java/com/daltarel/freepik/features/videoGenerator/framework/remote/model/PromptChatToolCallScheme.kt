package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * id and function are nullable, so readers must handle tool calls missing either.
 */
data class PromptChatToolCallScheme(
    @JsonFieldName(name = "id")
    val id: String? = null,
    @JsonFieldName(name = "function")
    val function: PromptChatToolFunctionScheme? = null
)
