package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

/**
 * Request body for the share project endpoint.
 *
 * JSON example:
 * ```json
 * { "user_ids": [123], "team_id": "optional-team-id" }
 * ```
 */
data class ShareProjectRequestScheme(
    @Json(name = "user_ids")
    val userIds: List<Long> = emptyList(),

    @Json(name = "team_id")
    val teamId: String? = null
)
