package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import com.squareup.moshi.Json

/**
 * Remote model representing metadata for a voiceover model.
 * Maps to the raw JSON response and is used for parsing API data.
 */
data class VoiceoverModelMetadataScheme(
    // Display order
    @Json(name = "order") val order: Int? = null,

    // Whether the model is premium
    @Json(name = "premium") val premium: Boolean? = null,

    // Whether the model is in beta
    @Json(name = "beta") val beta: Boolean? = null,

    // Whether the model is new
    @Json(name = "new") val new: Boolean? = null
)
