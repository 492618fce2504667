/*
 * Describes one voice with its gender, provider, languages, and sample audio and preview image
 * URLs.
 */
package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

/**
 * Only elevenLabsVoice and providerId may be null; every other field, including the mainLanguages
 * list, is required.
 */
data class VoiceObjectScheme(
    val id: Int,
    val name: String,
    val gender: String,
    val provider: String,
    val elevenLabsVoice: String?,
    val providerId: String?,
    val mainLanguages: List<VoiceLanguageObjectScheme>,
    val exampleMp3Url: String,
    val previewImageUrl: String
)
