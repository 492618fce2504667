package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Holds the video params under the "video" key; it is required, never null.
 */
data class PromptChatExtraParamsScheme(
    @JsonFieldName(name = "video")
    val video: PromptChatVideoParamsScheme
)
