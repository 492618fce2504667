package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Same null-default rule as the other schemes; imageUrl may be null.
 */
data class VoiceUseCaseScheme(
    @JsonFieldName(name = "id") val id: Int? = null,
    @JsonFieldName(name = "identifier") val identifier: String? = null,
    @JsonFieldName(name = "name") val name: String? = null,
    @JsonFieldName(name = "image_url") val imageUrl: String? = null
)
