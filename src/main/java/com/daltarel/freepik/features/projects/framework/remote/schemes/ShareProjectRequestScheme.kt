package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Request body for the share project endpoint.
 *
 * JSON example:
 * ```json
 * { "user_ids": [123], "team_id": "optional-team-id" }
 * ```
 */
data class ShareProjectRequestScheme(
    @JsonFieldName(name = "user_ids")
    val userIds: List<Long> = emptyList(),

    @JsonFieldName(name = "team_id")
    val teamId: String? = null
)
