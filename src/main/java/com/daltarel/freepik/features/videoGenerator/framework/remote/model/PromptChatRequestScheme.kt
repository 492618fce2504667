package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * type defaults to "video". multishot is Any?, so its JSON shape follows whatever object is
 * passed; extraParams and language are required.
 */
data class PromptChatRequestScheme(
    @field:JsonFieldName(name = "messages")
    val messages: List<PromptChatMessageScheme>,
    @field:JsonFieldName(name = "current_prompt")
    val currentPrompt: String?,
    @field:JsonFieldName(name = "selected_text")
    val selectedText: String? = null,
    @field:JsonFieldName(name = "type")
    val type: String = "video",
    @field:JsonFieldName(name = "extra_params")
    val extraParams: PromptChatExtraParamsScheme,
    @field:JsonFieldName(name = "language")
    val language: String,
    @field:JsonFieldName(name = "multishot")
    val multishot: Any? = null
)
