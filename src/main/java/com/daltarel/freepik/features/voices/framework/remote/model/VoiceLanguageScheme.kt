package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields default to null, so a key absent from the payload stays null.
 */
data class VoiceLanguageScheme(
    @JsonFieldName(name = "id") val id: Int? = null,
    @JsonFieldName(name = "identifier") val identifier: String? = null,
    @JsonFieldName(name = "name") val name: String? = null
)
