package com.daltarel.freepik.features.voices.framework.remote.model

import com.squareup.moshi.Json

/**
 * Scheme representing an accent from the API
 */
data class VoiceAccentScheme(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "name") val name: String? = null
)
