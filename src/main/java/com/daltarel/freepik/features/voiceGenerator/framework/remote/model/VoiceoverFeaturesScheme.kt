package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Remote model representing voiceover feature configurations.
 * Maps to the "features" object in the API response.
 */
data class VoiceoverFeaturesScheme(
    // Voiceover models grouped by string key
    @JsonFieldName(name = "features") val features: Map<String, List<VoiceoverModelScheme>>? = null,
)
