/*
 * Holds the pagination block of the search members response, with a default for every field and
 * currentPage defaulting to 1.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

/**
 * Pagination metadata from the search members endpoint.
 */
data class SearchUserPaginationScheme(
    @Json(name = "total")
    val total: Int = 0,

    @Json(name = "per_page")
    val perPage: Int = 0,

    @Json(name = "current_page")
    val currentPage: Int = 1,

    @Json(name = "last_page")
    val lastPage: Int = 0
) {
    /**
     * Returns lastPage unchanged, so lastPage 5 gives 5 pages and the default of 0 gives none.
     */
    val totalPages: Int get() = lastPage
}
