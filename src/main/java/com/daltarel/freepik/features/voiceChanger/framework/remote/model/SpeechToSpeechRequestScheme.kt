/*
 * Moshi request body for speech-to-speech conversion: an audio URL, a voice id with a cloned flag,
 * two tuning values and an output format.
 */
package com.daltarel.freepik.features.voiceChanger.framework.remote.model

import com.squareup.moshi.Json

data class SpeechToSpeechRequestScheme(
    @Json(name = "audio_url") val audioUrl: String,
    @Json(name = "voice_id") val voiceId: Int,
    @Json(name = "is_cloned") val isCloned: Boolean,
    @Json(name = "stability") val stability: Double,
    @Json(name = "similarity_boost") val similarityBoost: Double,
    @Json(name = "output_format") val outputFormat: String,
)
