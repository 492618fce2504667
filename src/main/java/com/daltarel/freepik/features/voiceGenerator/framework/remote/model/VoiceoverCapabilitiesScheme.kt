package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import com.squareup.moshi.Json

/**
 * Remote model representing the capabilities of a voiceover model.
 * Maps to the raw JSON response and is used for parsing API data.
 */
data class VoiceoverCapabilitiesScheme(
    // Whether multiple speakers are supported
    @Json(name = "multi_speaker_supported") val multiSpeakerSupported: Boolean? = null,

    // Whether emotion control is supported
    @Json(name = "emotion_control_supported") val emotionControlSupported: Boolean? = null,

    // Whether speed control is supported
    @Json(name = "speed_control_supported") val speedControlSupported: Boolean? = null,

    // Whether stability control is supported
    @Json(name = "stability_control_supported") val stabilityControlSupported: Boolean? = null,

    // Whether similarity boost is supported
    @Json(name = "similarity_boost_supported") val similarityBoostSupported: Boolean? = null,

    // Whether temperature control is supported
    @Json(name = "temperature_control_supported") val temperatureControlSupported: Boolean? = null,

    // Whether system instructions are supported
    @Json(name = "system_instruction_supported") val systemInstructionSupported: Boolean? = null,

    // Whether SSML is supported
    @Json(name = "ssml_supported") val ssmlSupported: Boolean? = null,

    // Minimum allowed stability value
    @Json(name = "min_stability") val minStability: Double? = null,

    // Maximum allowed stability value
    @Json(name = "max_stability") val maxStability: Double? = null,

    // Minimum allowed similarity boost value
    @Json(name = "min_similarity_boost") val minSimilarityBoost: Double? = null,

    // Maximum allowed similarity boost value
    @Json(name = "max_similarity_boost") val maxSimilarityBoost: Double? = null,

    // Minimum allowed speed value
    @Json(name = "min_speed") val minSpeed: Double? = null,

    // Maximum allowed speed value
    @Json(name = "max_speed") val maxSpeed: Double? = null,

    // Minimum allowed temperature value
    @Json(name = "min_temperature") val minTemperature: Double? = null,

    // Maximum allowed temperature value
    @Json(name = "max_temperature") val maxTemperature: Double? = null
)
