/*
 * Unwraps a list response's data array, treating a missing array as empty and skipping entries
 * whose id cannot be resolved.
 */
package com.daltarel.freepik.data.remote.freepik.stock

import com.squareup.moshi.Json
import unnamed.StockCollectionPreview

data class StockCollectionPreviewsScheme(
    @Json(name = "data")
    val data: List<StockCollectionPreviewScheme>? = null,
) {
    fun asDomainModel(): List<StockCollectionPreview> = data.orEmpty().mapNotNull { item ->
        item.asDomainModel()
    }
}
