package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import com.squareup.moshi.Json

/**
 * The creation a voiceover generation started; fields are null when absent from the response.
 */
data class VoiceCreationScheme(
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "family") val family: String? = null,
)
