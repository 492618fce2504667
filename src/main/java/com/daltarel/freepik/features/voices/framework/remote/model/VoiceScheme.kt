/*
 * Describes one voice as Moshi reads it from JSON, with lists of VoiceLanguageScheme entries for
 * its main languages and its other languages.
 */
package com.daltarel.freepik.features.voices.framework.remote.model

import com.squareup.moshi.Json

data class VoiceScheme(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "eleven_labs_voice") val elevenLabsVoice: String? = null,
    @Json(name = "provider") val provider: String? = null,
    @Json(name = "provider_id") val providerId: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "age") val age: String? = null,
    @Json(name = "accent_id") val accentId: String? = null,
    @Json(name = "preview_image_url") val previewImageUrl: String? = null,
    @Json(name = "example_mp3_url") val exampleMp3Url: String? = null,
    @Json(name = "use_case") val useCases: List<String>? = null,
    @Json(name = "categories") val categories: List<String>? = null,
    @Json(name = "is_active") val isActive: Boolean? = null,
    @Json(name = "index") val index: Int? = null,
    @Json(name = "is_favorite") val isFavorite: Boolean? = null,
    @Json(name = "main_languages") val mainLanguages: List<VoiceLanguageScheme>? = null,
    @Json(name = "languages") val languages: List<VoiceLanguageScheme>? = null
)
