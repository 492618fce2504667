package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import com.squareup.moshi.Json

/**
 * Remote model representing limits for a voiceover model.
 * Maps to the raw JSON response and is used for parsing API data.
 */
data class VoiceoverLimitsScheme(
    // Maximum allowed text length
    @Json(name = "max_text_length") val maxTextLength: Int? = null
)
