/*
 * Moshi model of the generation response; every field is nullable with a null default, so a
 * partial body still parses, and creations holds SfxCreationScheme entries.
 */
package com.daltarel.freepik.features.soundEffectsGenerator.framework.remote.model

import com.squareup.moshi.Json

data class SfxGenerateResponseScheme(

    @Json(name = "success")
    val success: Boolean? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "family")
    val family: String? = null,

    @Json(name = "total")
    val total: Int? = null,

    @Json(name = "creations")
    val creations: List<SfxCreationScheme>? = null,
)
