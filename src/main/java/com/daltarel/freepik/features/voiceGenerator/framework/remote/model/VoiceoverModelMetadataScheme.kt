package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Remote model representing metadata for a voiceover model.
 * Maps to the raw JSON response and is used for parsing API data.
 */
data class VoiceoverModelMetadataScheme(
    // Display order
    @JsonFieldName(name = "order") val order: Int? = null,

    // Whether the model is premium
    @JsonFieldName(name = "premium") val premium: Boolean? = null,

    // Whether the model is in beta
    @JsonFieldName(name = "beta") val beta: Boolean? = null,

    // Whether the model is new
    @JsonFieldName(name = "new") val new: Boolean? = null
)
