package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Meta section of the search members response.
 */
data class SearchUserMetaScheme(
    @JsonFieldName(name = "pagination")
    val pagination: SearchUserPaginationScheme? = null
)
