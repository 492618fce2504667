/*
 * Moshi model of a speech-to-speech response. Each field has a null default, so absent JSON keys
 * decode to null.
 */
package com.daltarel.freepik.features.voiceChanger.framework.remote.model

import com.squareup.moshi.Json

data class SpeechToSpeechResponseScheme(
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "job_uuid") val jobUuid: String? = null,
    @Json(name = "creation") val creation: VoiceChangeCreationScheme? = null,
)
