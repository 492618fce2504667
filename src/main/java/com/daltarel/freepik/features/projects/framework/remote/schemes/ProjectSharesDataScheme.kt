/*
 * Holds a project's sharing data as read from JSON: an optional team id plus lists of shared
 * users, excluded users and groups, each defaulting to empty.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

data class ProjectSharesDataScheme(
    @Json(name = "team_id")
    val teamId: String? = null,

    @Json(name = "users")
    val users: List<SharedUserScheme> = emptyList(),

    @Json(name = "excluded_users")
    val excludedUsers: List<SharedUserScheme> = emptyList(),

    @Json(name = "groups")
    val groups: List<ShareGroupScheme> = emptyList(),
)
