package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so callers must handle an absent jobUuid or creation.
 */
data class VoiceGenerateResponseScheme(
    @JsonFieldName(name = "success") val success: Boolean? = null,
    @JsonFieldName(name = "message") val message: String? = null,
    @JsonFieldName(name = "job_uuid") val jobUuid: String? = null,
    @JsonFieldName(name = "creation") val creation: VoiceCreationScheme? = null
)
