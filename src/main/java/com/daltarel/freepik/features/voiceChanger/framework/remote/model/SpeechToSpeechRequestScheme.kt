package com.daltarel.freepik.features.voiceChanger.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is required; the annotations give the snake_case keys used on the wire.
 */
data class SpeechToSpeechRequestScheme(
    @JsonFieldName("audio_url") val audioUrl: String,
    @JsonFieldName("voice_id") val voiceId: Int,
    @JsonFieldName("is_cloned") val isCloned: Boolean,
    @JsonFieldName("stability") val stability: Double,
    @JsonFieldName("similarity_boost") val similarityBoost: Double,
    @JsonFieldName("output_format") val outputFormat: String,
)
