package com.daltarel.freepik.features.agent.framework.remote

/** Body listing the sessions to delete. */
data class BulkDeleteSessionsRequest(
    val sessionIds: List<String>,
)
