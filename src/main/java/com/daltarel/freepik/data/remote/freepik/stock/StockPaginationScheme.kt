package com.daltarel.freepik.data.remote.freepik.stock

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so any key may be absent.
 */
data class StockPaginationScheme(
  @JsonFieldName(name = "current_page") val currentPage: Int? = null,
  @JsonFieldName(name = "last_page") val lastPage: Int? = null,
  @JsonFieldName(name = "per_page") val perPage: Int? = null,
  @JsonFieldName(name = "total") val total: Int? = null
)
