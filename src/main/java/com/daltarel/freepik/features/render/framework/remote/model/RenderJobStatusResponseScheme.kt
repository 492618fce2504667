package com.daltarel.freepik.features.render.framework.remote.model

import unnamed.JsonFieldName

/**
 * Only status is required; every other field defaults to null when the response omits it.
 */
data class RenderJobStatusResponseScheme(
    val status: String,
    val data: RenderJobStatusDataScheme? = null,
    @JsonFieldName(name = "created_at") val createdAt: String? = null,
    @JsonFieldName(name = "started_at") val startedAt: String? = null,
    @JsonFieldName(name = "finished_at") val finishedAt: String? = null,
    val duration: String? = null,
    val error: String? = null
)
