package com.daltarel.freepik.framework.remote.profile.schemes

import com.squareup.moshi.Json
import unnamed.Pagination

/**
 * Each count defaults to 0, so an instance built without them maps to an all-zero Pagination.
 */
internal data class PaginationScheme(
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "per_page")
    val perPage: Int = 0,
    @Json(name = "current_page")
    val currentPage: Int = 0,
    @Json(name = "last_page")
    val lastPage: Int = 0
) {
    fun asDomainModel(): Pagination = Pagination(
        total = total,
        perPage = perPage,
        currentPage = currentPage,
        lastPage = lastPage
    )
}
