package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * The creation a voiceover generation started; fields are null when absent from the response.
 */
data class VoiceCreationScheme(
    @JsonFieldName(name = "id") val id: String? = null,
    @JsonFieldName(name = "status") val status: String? = null,
    @JsonFieldName(name = "family") val family: String? = null,
)
