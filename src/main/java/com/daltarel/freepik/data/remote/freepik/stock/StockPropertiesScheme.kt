/*
 * Moshi fills an asset's aspect ratio and blurhash here, and either is null when the key is
 * absent.
 */
package com.daltarel.freepik.data.remote.freepik.stock

import com.squareup.moshi.Json

data class StockPropertiesScheme(
  @Json(name = "ratio") val ratio: Float? = null,
  @Json(name = "blurhash") val blurhash: String? = null
)
