package com.daltarel.freepik.data.remote.freepik.stock

import unnamed.JsonFieldName

/**
 * Holds the signed download URL, which is null when the response omits it.
 */
data class StockDownloadDataScheme(
    @JsonFieldName(name = "signed_url")
    val signedUrl: String? = null,
)
