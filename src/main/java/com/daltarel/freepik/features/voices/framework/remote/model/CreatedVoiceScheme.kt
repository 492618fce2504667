package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Scheme for the voice creation response
 */
data class CreatedVoiceScheme(
    @field:JsonFieldName(name = "id") val id: Int? = null,
    @field:JsonFieldName(name = "sqid") val sqid: String? = null,
    @field:JsonFieldName(name = "name") val name: String? = null,
    @field:JsonFieldName(name = "status") val status: String? = null
)
