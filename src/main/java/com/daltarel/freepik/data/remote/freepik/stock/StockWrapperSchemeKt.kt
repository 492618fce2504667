@file:JvmName("StockWrapperSchemeKt")

package com.daltarel.freepik.data.remote.freepik.stock

import unnamed.StockPagination

/**
 * Prefers the nested pagination object and falls back to the top-level meta fields.
 */
internal fun StockMetaScheme?.resolvedPagination(): StockPagination {
  // Null meta yields page 1 of 1, total 0; each field falls back independently.
  return StockPagination(
    currentPage = this?.pagination?.currentPage ?: this?.currentPage ?: 1,
    lastPage = this?.pagination?.lastPage ?: this?.lastPage ?: 1,
    total = this?.pagination?.total ?: this?.total ?: 0
  )
}
