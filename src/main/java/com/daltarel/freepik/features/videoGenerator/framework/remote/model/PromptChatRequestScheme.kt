package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * type defaults to "video". multishot is Any?, so its JSON shape follows whatever object is
 * passed; extraParams and language are required.
 */
data class PromptChatRequestScheme(
    @JsonFieldName(name = "messages")
    val messages: List<PromptChatMessageScheme>,
    @JsonFieldName(name = "current_prompt")
    val currentPrompt: String?,
    @JsonFieldName(name = "selected_text")
    val selectedText: String? = null,
    @JsonFieldName(name = "type")
    val type: String = "video",
    @JsonFieldName(name = "extra_params")
    val extraParams: PromptChatExtraParamsScheme,
    @JsonFieldName(name = "language")
    val language: String,
    @JsonFieldName(name = "multishot")
    val multishot: Any? = null
)
