package com.daltarel.freepik.data.remote.freepik.stock

import unnamed.JsonFieldName

/**
 * Both fields default to null, so either key may be absent.
 */
data class StockPropertiesScheme(
  @JsonFieldName(name = "ratio") val ratio: Float? = null,
  @JsonFieldName(name = "blurhash") val blurhash: String? = null
)
