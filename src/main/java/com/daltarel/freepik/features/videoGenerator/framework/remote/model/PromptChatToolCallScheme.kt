/*
 * Holds one tool call from a chat reply: an optional id and an optional
 * PromptChatToolFunctionScheme.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class PromptChatToolCallScheme(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "function")
    val function: PromptChatToolFunctionScheme? = null
)
