package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Remote model representing limits for a voiceover model.
 * Maps to the raw JSON response and is used for parsing API data.
 */
data class VoiceoverLimitsScheme(
    // Maximum allowed text length
    @JsonFieldName(name = "max_text_length") val maxTextLength: Int? = null
)
