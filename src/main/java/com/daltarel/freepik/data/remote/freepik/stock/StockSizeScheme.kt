/*
 * Moshi maps an asset's width and height from JSON, and either stays null when the key is missing.
 */
package com.daltarel.freepik.data.remote.freepik.stock

import com.squareup.moshi.Json

data class StockSizeScheme(
  @Json(name = "width") val width: Int? = null,
  @Json(name = "height") val height: Int? = null
)
