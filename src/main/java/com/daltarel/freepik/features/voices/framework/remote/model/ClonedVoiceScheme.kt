package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Scheme for individual cloned voice item
 */
data class ClonedVoiceScheme(
    @field:JsonFieldName(name = "id") val id: Int? = null,
    @field:JsonFieldName(name = "name") val name: String? = null,
    @field:JsonFieldName(name = "description") val description: String? = null,
    @field:JsonFieldName(name = "preview_image_url") val previewImageUrl: String? = null,
    @field:JsonFieldName(name = "example_mp3_url") val exampleMp3Url: String? = null,
    @field:JsonFieldName(name = "gender") val gender: String? = null,
    @field:JsonFieldName(name = "accent_id") val accentId: String? = null,
    @field:JsonFieldName(name = "provider") val provider: String? = null,
    @field:JsonFieldName(name = "eleven_labs_voice") val elevenLabsVoice: String? = null,
    @field:JsonFieldName(name = "main_languages") val mainLanguages: List<VoiceLanguageScheme>? = null,
    @field:JsonFieldName(name = "languages") val languages: List<VoiceLanguageScheme>? = null,
    @field:JsonFieldName(name = "is_cloned") val isCloned: Boolean? = null,
    @field:JsonFieldName(name = "is_active") val isActive: Boolean? = null,
    @field:JsonFieldName(name = "status") val status: String? = null,
    @field:JsonFieldName(name = "last_used_at") val lastUsedAt: String? = null,
    @field:JsonFieldName(name = "deleted_at") val deletedAt: String? = null
)
