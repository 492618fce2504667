/*
 * Request body for creating multi-shot scenes: prompt and duration are required, while frames,
 * minShots and maxShots default to null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class CreateMultiShotScenesRequestScheme(
    @Json(name = "frames")
    val frames: List<String>? = null,
    @Json(name = "prompt")
    val prompt: String,
    @Json(name = "duration")
    val duration: Int,
    @Json(name = "minShots")
    val minShots: Int? = null,
    @Json(name = "maxShots")
    val maxShots: Int? = null,
)
