package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Pagination metadata from the search members endpoint.
 */
data class SearchUserPaginationScheme(
    @JsonFieldName(name = "total")
    val total: Int = 0,

    @JsonFieldName(name = "per_page")
    val perPage: Int = 0,

    @JsonFieldName(name = "current_page")
    val currentPage: Int = 1,

    @JsonFieldName(name = "last_page")
    val lastPage: Int = 0
) {
    /**
     * Same as lastPage; if last_page is absent this is 0 while currentPage defaults to 1.
     */
    val totalPages: Int get() = lastPage
}
