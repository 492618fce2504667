package com.daltarel.freepik.features.voiceChanger.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so a response missing any key still maps.
 */
data class SpeechToSpeechResponseScheme(
    @JsonFieldName("success") val success: Boolean? = null,
    @JsonFieldName("message") val message: String? = null,
    @JsonFieldName("job_uuid") val jobUuid: String? = null,
    @JsonFieldName("creation") val creation: VoiceChangeCreationScheme? = null,
)
