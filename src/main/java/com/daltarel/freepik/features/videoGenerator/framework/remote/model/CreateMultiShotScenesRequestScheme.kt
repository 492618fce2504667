package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * prompt and duration are required; frames, minShots and maxShots default to null.
 */
data class CreateMultiShotScenesRequestScheme(
    @field:JsonFieldName(name = "frames")
    val frames: List<String>? = null,
    @field:JsonFieldName(name = "prompt")
    val prompt: String,
    @field:JsonFieldName(name = "duration")
    val duration: Int,
    @field:JsonFieldName(name = "minShots")
    val minShots: Int? = null,
    @field:JsonFieldName(name = "maxShots")
    val maxShots: Int? = null,
)
