package com.daltarel.freepik.features.voiceChanger.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields default to null, so absent keys leave them unset.
 */
data class VoiceChangeCreationScheme(
    @JsonFieldName("id") val id: String? = null,
    @JsonFieldName("status") val status: String? = null,
    @JsonFieldName("family") val family: String? = null,
    @JsonFieldName("tool") val tool: String? = null,
)
