/*
 * Maps a JSON pagination block, which may be page-numbered or cursor-based, into the domain
 * Pagination.
 */
package com.daltarel.freepik.data.remote.users.common

import com.squareup.moshi.Json
import unnamed.Pagination

data class PaginationScheme(
    @Json(name = "current_page")
    val currentPage: Int = 0,
    @Json(name = "last_page")
    val lastPage: Int? = null,
    @Json(name = "per_page")
    val perPage: Int = 0,
    @Json(name = "total")
    val total: Int? = null,
    @Json(name = "path")
    val path: String? = null,
    @Json(name = "next_cursor")
    val nextCursor: String? = null,
    @Json(name = "prev_cursor")
    val prevCursor: String? = null
) {
    fun asDomainModel(): Pagination {
        // A blank cursor counts as no cursor.
        val cursor = nextCursor.takeUnless { it.isNullOrBlank() }
        // Page numbers decide hasMorePages first: page 2 of 5 gives true, and 5 of 5 gives false.
        // Only without lastPage does the cursor decide, so "abc" gives true and " " gives false.
        // prevCursor skips the blank check.
        return Pagination(
            perPage = perPage,
            currentPage = currentPage,
            hasMorePages = (lastPage?.let { currentPage < it }) ?: (cursor != null),
            nextCursor = cursor,
            prevCursor = prevCursor
        )
    }
}
