package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Wrapper for the search members response.
 */
data class SearchUsersWrapperScheme(
    @JsonFieldName(name = "data")
    val data: SearchUsersDataScheme = SearchUsersDataScheme(),

    @JsonFieldName(name = "meta")
    val meta: SearchUserMetaScheme? = null
)
