package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * api, model and mode have no defaults and must be supplied; only duration may be null.
 */
data class PromptChatVideoParamsScheme(
    @JsonFieldName(name = "api") val api: String,
    @JsonFieldName(name = "model") val model: String,
    @JsonFieldName(name = "mode") val mode: String,
    @JsonFieldName(name = "duration") val duration: Int? = null,
)
