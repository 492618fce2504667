package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

/**
 * Meta section of the search members response.
 */
data class SearchUserMetaScheme(
    @Json(name = "pagination")
    val pagination: SearchUserPaginationScheme? = null
)
