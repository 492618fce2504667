package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

/**
 * Data section containing the list of members.
 */
data class SearchUsersDataScheme(
    @Json(name = "members")
    val members: List<SearchUserScheme> = emptyList()
)
