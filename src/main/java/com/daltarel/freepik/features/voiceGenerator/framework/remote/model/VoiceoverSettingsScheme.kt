/*
 * Moshi-mapped voice-generation settings, where any missing key stays null.
 */
package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import com.squareup.moshi.Json

data class VoiceoverSettingsScheme(
    @Json(name = "stability") val stability: Double? = null,
    @Json(name = "similarity_boost") val similarityBoost: Double? = null,
    @Json(name = "speed") val speed: Double? = null,
    @Json(name = "temperature") val temperature: Double? = null,
)
