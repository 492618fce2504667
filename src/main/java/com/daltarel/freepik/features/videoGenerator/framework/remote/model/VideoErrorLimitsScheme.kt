package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * retryAfter stays null when retry_after is absent, so check before use.
 */
data class VideoErrorLimitsScheme(
    @JsonFieldName(name = "retry_after")
    val retryAfter: Long? = null
)
