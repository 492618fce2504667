package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * status and createdAt are non-null; every other field, including data and error, may be null.
 */
data class JobStatusResponseScheme(
    val status: String,
    val data: VideoStatusDataScheme?,
    @JsonFieldName(name = "created_at")
    val createdAt: String,
    @JsonFieldName(name = "started_at")
    val startedAt: String?,
    @JsonFieldName(name = "finished_at")
    val finishedAt: String?,
    val duration: String?,
    val error: String?
)
