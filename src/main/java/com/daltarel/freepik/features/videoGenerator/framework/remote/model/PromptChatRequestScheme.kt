/*
 * Request body for the prompt chat: the message history, the current prompt, optional selected
 * text, and the required video extra params and language. type defaults to "video"; multishot is
 * typed Any?, so its JSON shape follows whatever value is passed.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class PromptChatRequestScheme(
    @Json(name = "messages")
    val messages: List<PromptChatMessageScheme>,
    @Json(name = "current_prompt")
    val currentPrompt: String?,
    @Json(name = "selected_text")
    val selectedText: String? = null,
    @Json(name = "type")
    val type: String = "video",
    @Json(name = "extra_params")
    val extraParams: PromptChatExtraParamsScheme,
    @Json(name = "language")
    val language: String,
    @Json(name = "multishot")
    val multishot: Any? = null
)
