package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is nullable with a null default, so a partial payload still builds and missing keys
 * stay null. The key "use_case" is singular while useCases holds a list. mainLanguages and
 * languages share VoiceLanguageScheme, and nothing here requires one list to be a subset of the
 * other.
 */
data class VoiceScheme(
    @field:JsonFieldName(name = "id") val id: Int? = null,
    @field:JsonFieldName(name = "name") val name: String? = null,
    @field:JsonFieldName(name = "description") val description: String? = null,
    @field:JsonFieldName(name = "eleven_labs_voice") val elevenLabsVoice: String? = null,
    @field:JsonFieldName(name = "provider") val provider: String? = null,
    @field:JsonFieldName(name = "provider_id") val providerId: String? = null,
    @field:JsonFieldName(name = "gender") val gender: String? = null,
    @field:JsonFieldName(name = "age") val age: String? = null,
    @field:JsonFieldName(name = "accent_id") val accentId: String? = null,
    @field:JsonFieldName(name = "preview_image_url") val previewImageUrl: String? = null,
    @field:JsonFieldName(name = "example_mp3_url") val exampleMp3Url: String? = null,
    @field:JsonFieldName(name = "use_case") val useCases: List<String>? = null,
    @field:JsonFieldName(name = "categories") val categories: List<String>? = null,
    @field:JsonFieldName(name = "is_active") val isActive: Boolean? = null,
    @field:JsonFieldName(name = "index") val index: Int? = null,
    @field:JsonFieldName(name = "is_favorite") val isFavorite: Boolean? = null,
    @field:JsonFieldName(name = "main_languages") val mainLanguages: List<VoiceLanguageScheme>? = null,
    @field:JsonFieldName(name = "languages") val languages: List<VoiceLanguageScheme>? = null
)
