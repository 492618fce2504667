package com.daltarel.freepik.features.voices.framework.remote.model

import com.squareup.moshi.Json

/**
 * Scheme for the voice creation response
 */
data class CreatedVoiceScheme(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "sqid") val sqid: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "status") val status: String? = null
)
