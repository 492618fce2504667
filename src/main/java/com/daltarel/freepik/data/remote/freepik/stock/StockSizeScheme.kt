package com.daltarel.freepik.data.remote.freepik.stock

import unnamed.JsonFieldName

/**
 * Width and height default to null when absent from the payload.
 */
data class StockSizeScheme(
  @JsonFieldName(name = "width") val width: Int? = null,
  @JsonFieldName(name = "height") val height: Int? = null
)
