/*
 * Models a job status reply with timestamps, optional result data and error text.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

/**
 * Only status and createdAt are non-nullable, so every other field may be null.
 */
data class JobStatusResponseScheme(
    val status: String,
    val data: VideoStatusDataScheme?,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "started_at")
    val startedAt: String?,
    @Json(name = "finished_at")
    val finishedAt: String?,
    val duration: String?,
    val error: String?
)
