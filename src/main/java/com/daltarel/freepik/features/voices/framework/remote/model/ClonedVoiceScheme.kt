package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Scheme for individual cloned voice item
 */
data class ClonedVoiceScheme(
    @JsonFieldName(name = "id") val id: Int? = null,
    @JsonFieldName(name = "name") val name: String? = null,
    @JsonFieldName(name = "description") val description: String? = null,
    @JsonFieldName(name = "preview_image_url") val previewImageUrl: String? = null,
    @JsonFieldName(name = "example_mp3_url") val exampleMp3Url: String? = null,
    @JsonFieldName(name = "gender") val gender: String? = null,
    @JsonFieldName(name = "accent_id") val accentId: String? = null,
    @JsonFieldName(name = "provider") val provider: String? = null,
    @JsonFieldName(name = "eleven_labs_voice") val elevenLabsVoice: String? = null,
    @JsonFieldName(name = "main_languages") val mainLanguages: List<VoiceLanguageScheme>? = null,
    @JsonFieldName(name = "languages") val languages: List<VoiceLanguageScheme>? = null,
    @JsonFieldName(name = "is_cloned") val isCloned: Boolean? = null,
    @JsonFieldName(name = "is_active") val isActive: Boolean? = null,
    @JsonFieldName(name = "status") val status: String? = null,
    @JsonFieldName(name = "last_used_at") val lastUsedAt: String? = null,
    @JsonFieldName(name = "deleted_at") val deletedAt: String? = null
)
