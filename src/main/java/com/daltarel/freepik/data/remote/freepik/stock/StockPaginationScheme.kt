package com.daltarel.freepik.data.remote.freepik.stock

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so any key may be absent.
 */
data class StockPaginationScheme(
  @field:JsonFieldName(name = "current_page") val currentPage: Int? = null,
  @field:JsonFieldName(name = "last_page") val lastPage: Int? = null,
  @field:JsonFieldName(name = "per_page") val perPage: Int? = null,
  @field:JsonFieldName(name = "total") val total: Int? = null
)
