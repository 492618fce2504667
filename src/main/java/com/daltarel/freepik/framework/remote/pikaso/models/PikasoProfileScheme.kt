package com.daltarel.freepik.framework.remote.pikaso.models

import unnamed.JsonFieldName

/**
 * The first and last fields are strings, not Boolean, so BooleanAdapter never handles them.
 */
data class PikasoProfileScheme(
    @JsonFieldName(name = "has_video_priority_queue")
    val hasVideoPriorityQueue: String?,

    @JsonFieldName(name = "has_unlimited_tools")
    val hasUnlimitedTools: Boolean?,

    @JsonFieldName(name = "tti_generation_concurrency")
    val ttiGenerationConcurrency: String? = null
)
