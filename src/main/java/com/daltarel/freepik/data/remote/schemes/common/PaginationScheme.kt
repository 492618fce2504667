package com.daltarel.freepik.data.remote.schemes.common

import fk.j_2

import unnamed.Pagination

/**
 * Every field defaults to 0, so PaginationScheme() gives the all-zero pagination used when meta is
 * missing.
 */
data class PaginationScheme(
    @j_2(name = "total")
    val total: Int = 0,
    @j_2(name = "per_page")
    val perPage: Int = 0,
    @j_2(name = "current_page")
    val currentPage: Int = 0,
    @j_2(name = "last_page")
    val lastPage: Int = 0
) {
    fun asDomainModel(): Pagination {
        return Pagination(
            total = total,
            perPage = perPage,
            currentPage = currentPage,
            lastPage = lastPage
        )
    }
}
