/*
 * Holds the signed download URL nested under a download response's data object.
 */
package com.daltarel.freepik.data.remote.freepik.stock

import com.squareup.moshi.Json

data class StockDownloadDataScheme(
    @Json(name = "signed_url")
    val signedUrl: String? = null,
)
