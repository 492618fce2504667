/*
 * Moshi model of a job status reply. The three timestamps come from snake_case JSON names and stay
 * unparsed strings; they and duration default to null.
 */
package com.daltarel.freepik.features.create.framework.remote.models

import com.squareup.moshi.Json

data class CreationJobStatusResponseScheme(
    val status: String,
    val data: JobDataScheme?,
    val error: String?,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "started_at") val startedAt: String? = null,
    @Json(name = "finished_at") val finishedAt: String? = null,
    val duration: String? = null,
)
