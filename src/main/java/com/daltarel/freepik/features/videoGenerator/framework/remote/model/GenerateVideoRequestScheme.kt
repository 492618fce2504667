package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Only video is required; forceCredits stays null unless the caller sets it.
 */
data class GenerateVideoRequestScheme(
    val video: VideoGeneratedRequestScheme,

    @JsonFieldName(name = "force_credits")
    val forceCredits: Boolean? = null
)
