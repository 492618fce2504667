package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import com.squareup.moshi.Json

/**
 * Remote model representing voiceover feature configurations.
 * Maps to the "features" object in the API response.
 */
data class VoiceoverFeaturesScheme(
    // Voiceover models grouped by string key
    @Json(name = "features") val features: Map<String, List<VoiceoverModelScheme>>? = null,
)
