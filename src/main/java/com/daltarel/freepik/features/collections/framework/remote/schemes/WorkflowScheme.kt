package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Keys are snake_case; runId is a Long, unlike the string IDs.
 */
data class WorkflowScheme(
    @field:JsonFieldName(name = "board_uuid") val boardUuid: String? = null,
    @field:JsonFieldName(name = "node_id") val nodeId: String? = null,
    @field:JsonFieldName(name = "run_id") val runId: Long? = null
)
