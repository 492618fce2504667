package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Scheme representing an accent from the API
 */
data class VoiceAccentScheme(
    @field:JsonFieldName(name = "id") val id: Int? = null,
    @field:JsonFieldName(name = "identifier") val identifier: String? = null,
    @field:JsonFieldName(name = "name") val name: String? = null
)
