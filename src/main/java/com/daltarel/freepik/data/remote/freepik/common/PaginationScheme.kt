/*
 * Carries page counters from the JSON and converts them to Pagination, adding a derived flag for
 * whether further pages exist.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json
import unnamed.Pagination

data class PaginationScheme(
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "per_page")
    val perPage: Int = 0,
    @Json(name = "current_page")
    val currentPage: Int = 0,
    @Json(name = "last_page")
    val lastPage: Int = 0
) {
    /**
     * hasMorePages is true only while currentPage is below lastPage: page 3 of 5 gives true, page
     * 5 of 5 gives false, and the all-zero defaults give false.
     */
    fun asDomainModel(): Pagination =
        Pagination(
            total = this.total,
            perPage = this.perPage,
            currentPage = this.currentPage,
            lastPage = this.lastPage,
            hasMorePages = this.currentPage < this.lastPage
        )
}
