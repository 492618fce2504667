package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * The creation a voiceover generation started; fields are null when absent from the response.
 */
data class VoiceCreationScheme(
    @field:JsonFieldName(name = "id") val id: String? = null,
    @field:JsonFieldName(name = "status") val status: String? = null,
    @field:JsonFieldName(name = "family") val family: String? = null,
)
