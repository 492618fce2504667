/*
 * Moshi model of a music creation response; each field defaults to null when its key is absent.
 */
package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import com.squareup.moshi.Json

data class MusicCreationScheme(
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "family") val family: String? = null,
    @Json(name = "tool") val tool: String? = null
)
