/*
 * Describes an error body for video requests, where Moshi maps the snake_case keys to camelCase
 * fields and limits nests the retry delay.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class VideoErrorDataScheme(
    val cause: String? = null,
    val api: String? = null,
    val mode: String? = null,
    @Json(name = "max_allowed")
    val maxAllowed: Int? = null,
    @Json(name = "current_count")
    val currentCount: Int? = null,
    @Json(name = "queue_type")
    val queueType: String? = null,
    val limits: VideoErrorLimitsScheme? = null
)
