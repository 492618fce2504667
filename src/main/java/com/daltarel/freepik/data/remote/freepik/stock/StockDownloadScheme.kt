/*
 * Exposes the nested signed download URL, null if data or the URL is missing.
 */
package com.daltarel.freepik.data.remote.freepik.stock

import com.squareup.moshi.Json

data class StockDownloadScheme(
    @Json(name = "data")
    val data: StockDownloadDataScheme? = null,
) {
    fun signedUrl(): String? = data?.signedUrl
}
