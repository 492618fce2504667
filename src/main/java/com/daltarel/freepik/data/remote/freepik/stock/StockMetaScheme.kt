/*
 * Holds optional paging metadata for list responses, accepting both a nested pagination object and
 * flat page counts; each absent field stays null.
 */
package com.daltarel.freepik.data.remote.freepik.stock

import com.squareup.moshi.Json

data class StockMetaScheme(
    @Json(name = "pagination")
    val pagination: StockPaginationScheme? = null,
    @Json(name = "current_page")
    val currentPage: Int? = null,
    @Json(name = "last_page")
    val lastPage: Int? = null,
    @Json(name = "per_page")
    val perPage: Int? = null,
    @Json(name = "total")
    val total: Int? = null,
)
