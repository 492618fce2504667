package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Scheme representing an accent from the API
 */
data class VoiceAccentScheme(
    @JsonFieldName(name = "id") val id: Int? = null,
    @JsonFieldName(name = "identifier") val identifier: String? = null,
    @JsonFieldName(name = "name") val name: String? = null
)
