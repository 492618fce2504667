/*
 * Request wrapper pairing the video payload with an optional force_credits flag that stays null
 * unless set.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class GenerateVideoRequestScheme(
    val video: VideoGeneratedRequestScheme,

    @Json(name = "force_credits")
    val forceCredits: Boolean? = null
)
