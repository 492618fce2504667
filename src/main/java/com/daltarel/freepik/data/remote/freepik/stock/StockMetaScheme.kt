package com.daltarel.freepik.data.remote.freepik.stock

import unnamed.JsonFieldName

/**
 * Paging may arrive nested in pagination or as top-level fields, and any of them can be null.
 */
data class StockMetaScheme(
    @JsonFieldName(name = "pagination")
    val pagination: StockPaginationScheme? = null,
    @JsonFieldName(name = "current_page")
    val currentPage: Int? = null,
    @JsonFieldName(name = "last_page")
    val lastPage: Int? = null,
    @JsonFieldName(name = "per_page")
    val perPage: Int? = null,
    @JsonFieldName(name = "total")
    val total: Int? = null,
)
