package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Data section containing the list of members.
 */
data class SearchUsersDataScheme(
    @JsonFieldName(name = "members")
    val members: List<SearchUserScheme> = emptyList()
)
