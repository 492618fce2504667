/*
 * Holds the parsed reply to a voice generation request, mapping snake_case JSON keys via Moshi
 * @Json names; every field is nullable and defaults to null.
 */
package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import com.squareup.moshi.Json

data class VoiceGenerateResponseScheme(
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "job_uuid") val jobUuid: String? = null,
    @Json(name = "creation") val creation: VoiceCreationScheme? = null
)
