package com.daltarel.freepik.data.remote.freepik.stock

import unnamed.JsonFieldName

data class StockDownloadScheme(
    @JsonFieldName(name = "data")
    val data: StockDownloadDataScheme? = null,
) {
    /**
     * Null if either the data wrapper or its signed_url is absent.
     */
    fun signedUrl(): String? = data?.signedUrl
}
