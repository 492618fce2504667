/*
 * Moshi request body for sound-effect generation; all fields are non-null with no defaults, so
 * every value must be supplied.
 */
package com.daltarel.freepik.features.soundEffectsGenerator.framework.remote.model

import com.squareup.moshi.Json

data class SfxGenerateRequestScheme(
    @Json(name = "prompt")
    val prompt: String,

    @Json(name = "duration")
    val duration: Int,

    @Json(name = "loop")
    val loop: Boolean,

    @Json(name = "promptInfluence")
    val promptInfluence: Double,

    @Json(name = "variations")
    val variations: Int,
)
