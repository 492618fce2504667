package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

/**
 * Wrapper for the search members response.
 */
data class SearchUsersWrapperScheme(
    @Json(name = "data")
    val data: SearchUsersDataScheme = SearchUsersDataScheme(),

    @Json(name = "meta")
    val meta: SearchUserMetaScheme? = null
)
