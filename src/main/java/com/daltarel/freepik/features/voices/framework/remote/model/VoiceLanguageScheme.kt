/*
 * Holds one language entry read from JSON by Moshi; each field is nullable and defaults to null.
 */
package com.daltarel.freepik.features.voices.framework.remote.model

import com.squareup.moshi.Json

data class VoiceLanguageScheme(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "name") val name: String? = null
)
