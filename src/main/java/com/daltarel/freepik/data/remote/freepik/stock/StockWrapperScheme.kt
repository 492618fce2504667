/*
 * Decodes the paged stock response and turns it into a StockPage domain object.
 */
package com.daltarel.freepik.data.remote.freepik.stock

import com.squareup.moshi.Json
import unnamed.StockPage

data class StockWrapperScheme(
  @Json(name = "data") val data: List<StockAssetScheme>? = null,
  @Json(name = "meta") val meta: StockMetaScheme? = null
) {
  fun asDomainModel(): StockPage {
    // A null data list becomes empty and assets whose conversion returns null are dropped;
    // pagination defaults to page 1 of 1 with total 0 when meta is null.
    return StockPage(
      stockList = data.orEmpty().mapNotNull { it.asDomainModel() },
      pagination = meta.resolvedPagination()
    )
  }
}
