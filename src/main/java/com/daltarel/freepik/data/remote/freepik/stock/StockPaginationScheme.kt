/*
 * Moshi maps the snake_case pagination keys onto these nullable fields, so any key missing from
 * the JSON stays null.
 */
package com.daltarel.freepik.data.remote.freepik.stock

import com.squareup.moshi.Json

data class StockPaginationScheme(
  @Json(name = "current_page") val currentPage: Int? = null,
  @Json(name = "last_page") val lastPage: Int? = null,
  @Json(name = "per_page") val perPage: Int? = null,
  @Json(name = "total") val total: Int? = null
)
