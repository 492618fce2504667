package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Scheme for the voice creation response
 */
data class CreatedVoiceScheme(
    @JsonFieldName(name = "id") val id: Int? = null,
    @JsonFieldName(name = "sqid") val sqid: String? = null,
    @JsonFieldName(name = "name") val name: String? = null,
    @JsonFieldName(name = "status") val status: String? = null
)
