package com.daltarel.freepik.features.voices.framework.remote.model

import com.squareup.moshi.Json

/**
 * Scheme for individual cloned voice item
 */
data class ClonedVoiceScheme(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "preview_image_url") val previewImageUrl: String? = null,
    @Json(name = "example_mp3_url") val exampleMp3Url: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "accent_id") val accentId: String? = null,
    @Json(name = "provider") val provider: String? = null,
    @Json(name = "eleven_labs_voice") val elevenLabsVoice: String? = null,
    @Json(name = "main_languages") val mainLanguages: List<VoiceLanguageScheme>? = null,
    @Json(name = "languages") val languages: List<VoiceLanguageScheme>? = null,
    @Json(name = "is_cloned") val isCloned: Boolean? = null,
    @Json(name = "is_active") val isActive: Boolean? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "last_used_at") val lastUsedAt: String? = null,
    @Json(name = "deleted_at") val deletedAt: String? = null
)
