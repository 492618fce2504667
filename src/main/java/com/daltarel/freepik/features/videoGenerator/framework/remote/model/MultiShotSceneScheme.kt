/*
 * Holds one scene's prompt and integer duration for Moshi; both default to null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class MultiShotSceneScheme(
    @Json(name = "prompt")
    val prompt: String? = null,
    @Json(name = "duration")
    val duration: Int? = null
)
