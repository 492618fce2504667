/*
 * Moshi model for a set of video limits, mostly min and max pairs for size, count, duration,
 * resolution, width, height and fps.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so callers must treat null as having no value. Size and durations
 * are Long and the rest are Int. Nothing here checks that a min is at most its max.
 */
data class AiFeatureV1VideoConstraintsScheme(
    @Json(name = "maxSize")
    val maxSize: Long? = null,
    @Json(name = "maxCount")
    val maxCount: Int? = null,
    @Json(name = "minDuration")
    val minDuration: Long? = null,
    @Json(name = "maxDuration")
    val maxDuration: Long? = null,
    @Json(name = "maxDurationDelta")
    val maxDurationDelta: Long? = null,
    @Json(name = "minResolution")
    val minResolution: Int? = null,
    @Json(name = "maxResolution")
    val maxResolution: Int? = null,
    @Json(name = "minWidth")
    val minWidth: Int? = null,
    @Json(name = "maxWidth")
    val maxWidth: Int? = null,
    @Json(name = "minHeight")
    val minHeight: Int? = null,
    @Json(name = "maxHeight")
    val maxHeight: Int? = null,
    @Json(name = "minFps")
    val minFps: Int? = null,
    @Json(name = "maxFps")
    val maxFps: Int? = null,
)
