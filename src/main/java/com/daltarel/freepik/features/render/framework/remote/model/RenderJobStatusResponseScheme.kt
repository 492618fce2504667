/*
 * Wraps a render job status reply around its status, optional payload, timing strings and error.
 */
package com.daltarel.freepik.features.render.framework.remote.model

import com.squareup.moshi.Json

/**
 * status has no default, so a reply without it fails to parse.
 */
data class RenderJobStatusResponseScheme(
    val status: String,
    val data: RenderJobStatusDataScheme? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "started_at") val startedAt: String? = null,
    @Json(name = "finished_at") val finishedAt: String? = null,
    val duration: String? = null,
    val error: String? = null
)
