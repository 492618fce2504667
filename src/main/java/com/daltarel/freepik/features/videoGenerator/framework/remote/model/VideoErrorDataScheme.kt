package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

data class VideoErrorDataScheme(
    val cause: String? = null,
    val api: String? = null,
    val mode: String? = null,
    @JsonFieldName(name = "max_allowed")
    val maxAllowed: Int? = null,
    @JsonFieldName(name = "current_count")
    val currentCount: Int? = null,
    @JsonFieldName(name = "queue_type")
    val queueType: String? = null,
    val limits: VideoErrorLimitsScheme? = null
)
