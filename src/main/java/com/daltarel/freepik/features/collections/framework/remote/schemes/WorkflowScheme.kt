package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Keys are snake_case; runId is a Long, unlike the string IDs.
 */
data class WorkflowScheme(
    @JsonFieldName(name = "board_uuid") val boardUuid: String? = null,
    @JsonFieldName(name = "node_id") val nodeId: String? = null,
    @JsonFieldName(name = "run_id") val runId: Long? = null
)
