package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields are optional and are null when absent from the response.
 */
data class MusicCreationScheme(
    @JsonFieldName(name = "id") val id: String? = null,
    @JsonFieldName(name = "status") val status: String? = null,
    @JsonFieldName(name = "family") val family: String? = null,
    @JsonFieldName(name = "tool") val tool: String? = null
)
