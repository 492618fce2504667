package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Defaults let this be built with no arguments, giving no team and empty user, excluded-user and
 * group lists.
 */
data class ProjectSharesDataScheme(
    @JsonFieldName(name = "team_id")
    val teamId: String? = null,

    @JsonFieldName(name = "users")
    val users: List<SharedUserScheme> = emptyList(),

    @JsonFieldName(name = "excluded_users")
    val excludedUsers: List<SharedUserScheme> = emptyList(),

    @JsonFieldName(name = "groups")
    val groups: List<ShareGroupScheme> = emptyList(),
)
