package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields default to null, so a scene may carry either alone.
 */
data class MultiShotSceneScheme(
    @JsonFieldName(name = "prompt")
    val prompt: String? = null,
    @JsonFieldName(name = "duration")
    val duration: Int? = null
)
