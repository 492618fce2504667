package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * prompt and duration are required; frames, minShots and maxShots default to null.
 */
data class CreateMultiShotScenesRequestScheme(
    @JsonFieldName(name = "frames")
    val frames: List<String>? = null,
    @JsonFieldName(name = "prompt")
    val prompt: String,
    @JsonFieldName(name = "duration")
    val duration: Int,
    @JsonFieldName(name = "minShots")
    val minShots: Int? = null,
    @JsonFieldName(name = "maxShots")
    val maxShots: Int? = null,
)
