package com.daltarel.freepik.features.create.framework.remote.models

import unnamed.vx6

/**
 * Only status is required. Data, error, timestamps and duration may be null, and timestamps stay
 * unparsed strings.
 */
data class CreationJobStatusResponseScheme(
    val status: String,
    val data: JobDataScheme?,
    val error: String?,
    @vx6(name = "created_at") val createdAt: String? = null,
    @vx6(name = "started_at") val startedAt: String? = null,
    @vx6(name = "finished_at") val finishedAt: String? = null,
    val duration: String? = null,
)
