/*
 * Moshi model of one sound-effect creation; every field defaults to null, so absent JSON keys stay
 * null.
 */
package com.daltarel.freepik.features.soundEffectsGenerator.framework.remote.model

import com.squareup.moshi.Json

data class SfxCreationScheme(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "family")
    val family: String? = null,

    @Json(name = "tool")
    val tool: String? = null
)
