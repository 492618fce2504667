/*
 * Board, node and run identifiers mapped from snake_case keys by @Json; runId is a Long, and all
 * default to null.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

data class WorkflowScheme(
    @Json(name = "board_uuid") val boardUuid: String? = null,
    @Json(name = "node_id") val nodeId: String? = null,
    @Json(name = "run_id") val runId: Long? = null
)
