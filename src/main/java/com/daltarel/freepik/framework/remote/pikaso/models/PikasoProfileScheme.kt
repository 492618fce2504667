/*
 * Profile flags from the API: the priority queue and concurrency values are kept as strings, while
 * unlimited tools is a nullable Boolean.
 */
package com.daltarel.freepik.framework.remote.pikaso.models

import com.squareup.moshi.Json

data class PikasoProfileScheme(
    @Json(name = "has_video_priority_queue")
    val hasVideoPriorityQueue: String?,

    @Json(name = "has_unlimited_tools")
    val hasUnlimitedTools: Boolean?,

    @Json(name = "tti_generation_concurrency")
    val ttiGenerationConcurrency: String? = null
)
