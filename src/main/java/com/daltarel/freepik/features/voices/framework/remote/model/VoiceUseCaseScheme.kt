/*
 * Holds one use-case entry read from JSON by Moshi: id, identifier, name and image URL, each
 * nullable.
 */
package com.daltarel.freepik.features.voices.framework.remote.model

import com.squareup.moshi.Json

data class VoiceUseCaseScheme(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null
)
