package com.daltarel.freepik.features.agent.framework.remote

/** Response of a bulk delete: the ids of the deleted sessions. */
data class BulkDeleteSessionsResponse(
    val deleted: List<String>? = null,
)
