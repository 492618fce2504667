/*
 * Moshi model holding a status string and a float read from default_scale.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

data class TrainingScheme(
    val status: String,

    @Json(name = "default_scale")
    val defaultScale: Float
)
