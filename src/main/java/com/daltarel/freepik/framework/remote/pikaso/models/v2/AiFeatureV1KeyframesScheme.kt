/*
 * Groups optional start, end and video keyframe details that Moshi parses from JSON.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * If a key is absent, its slot stays null.
 */
data class AiFeatureV1KeyframesScheme(
    @Json(name = "start")
    val start: AiFeatureV1KeyframeDetailScheme? = null,
    @Json(name = "end")
    val end: AiFeatureV1KeyframeDetailScheme? = null,
    @Json(name = "video")
    val video: AiFeatureV1KeyframeDetailScheme? = null,
)
