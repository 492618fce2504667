package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is nullable with a null default, so a partial payload still builds and missing keys
 * stay null. The key "use_case" is singular while useCases holds a list. mainLanguages and
 * languages share VoiceLanguageScheme, and nothing here requires one list to be a subset of the
 * other.
 */
data class VoiceScheme(
    @JsonFieldName(name = "id") val id: Int? = null,
    @JsonFieldName(name = "name") val name: String? = null,
    @JsonFieldName(name = "description") val description: String? = null,
    @JsonFieldName(name = "eleven_labs_voice") val elevenLabsVoice: String? = null,
    @JsonFieldName(name = "provider") val provider: String? = null,
    @JsonFieldName(name = "provider_id") val providerId: String? = null,
    @JsonFieldName(name = "gender") val gender: String? = null,
    @JsonFieldName(name = "age") val age: String? = null,
    @JsonFieldName(name = "accent_id") val accentId: String? = null,
    @JsonFieldName(name = "preview_image_url") val previewImageUrl: String? = null,
    @JsonFieldName(name = "example_mp3_url") val exampleMp3Url: String? = null,
    @JsonFieldName(name = "use_case") val useCases: List<String>? = null,
    @JsonFieldName(name = "categories") val categories: List<String>? = null,
    @JsonFieldName(name = "is_active") val isActive: Boolean? = null,
    @JsonFieldName(name = "index") val index: Int? = null,
    @JsonFieldName(name = "is_favorite") val isFavorite: Boolean? = null,
    @JsonFieldName(name = "main_languages") val mainLanguages: List<VoiceLanguageScheme>? = null,
    @JsonFieldName(name = "languages") val languages: List<VoiceLanguageScheme>? = null
)
