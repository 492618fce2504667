package com.daltarel.freepik.features.soundEffectsGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * No field is nullable or defaulted, so every value must be supplied when building a request.
 */
data class SfxGenerateRequestScheme(
    @JsonFieldName(name = "prompt")
    val prompt: String,

    @JsonFieldName(name = "duration")
    val duration: Int,

    @JsonFieldName(name = "loop")
    val loop: Boolean,

    @JsonFieldName(name = "promptInfluence")
    val promptInfluence: Double,

    @JsonFieldName(name = "variations")
    val variations: Int,
)
