package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields default to null when their keys are absent; arguments stays an unparsed string.
 */
data class PromptChatToolFunctionScheme(
    @JsonFieldName(name = "name")
    val name: String? = null,

    @JsonFieldName(name = "arguments")
    val arguments: String? = null,
)
