/*
 * Carries the retry_after value that sits under an error's limits field.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class VideoErrorLimitsScheme(
    @Json(name = "retry_after")
    val retryAfter: Long? = null
)
