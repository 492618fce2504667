package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Type of default_settings in VoiceoverModelScheme; each value stays null when its key is absent.
 */
data class VoiceoverSettingsScheme(
    @JsonFieldName(name = "stability") val stability: Double? = null,
    @JsonFieldName(name = "similarity_boost") val similarityBoost: Double? = null,
    @JsonFieldName(name = "speed") val speed: Double? = null,
    @JsonFieldName(name = "temperature") val temperature: Double? = null,
)
