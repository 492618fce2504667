/*
 * Moshi model for pagination metadata with every field defaulting to 0, so PaginationScheme()
 * gives an all-zero page.
 */
package com.daltarel.freepik.data.remote.schemes.common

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
     * Copies all four counts unchanged, so zero or inconsistent values pass straight into the
     * domain model.
     */
    fun asDomainModel(): Pagination {
        return Pagination(
            total = total,
            perPage = perPage,
            currentPage = currentPage,
            lastPage = lastPage
        )
    }
}
