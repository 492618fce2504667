package com.daltarel.freepik.data.remote.freepik.stock

import unnamed.JsonFieldName
import unnamed.StockPage

data class StockWrapperScheme(
  @JsonFieldName(name = "data") val data: List<StockAssetScheme>? = null,
  @JsonFieldName(name = "meta") val meta: StockMetaScheme? = null
) {
  /**
   * A null data list yields an empty page, and assets that map to null are dropped.
   */
  fun asDomainModel(): StockPage {
    return StockPage(
      stockList = data.orEmpty().mapNotNull { it.asDomainModel() },
      pagination = meta.resolvedPagination()
    )
  }
}
