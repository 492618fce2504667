package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Same null-default rule as the other schemes; imageUrl may be null.
 */
data class VoiceUseCaseScheme(
    @field:JsonFieldName(name = "id") val id: Int? = null,
    @field:JsonFieldName(name = "identifier") val identifier: String? = null,
    @field:JsonFieldName(name = "name") val name: String? = null,
    @field:JsonFieldName(name = "image_url") val imageUrl: String? = null
)
