/*
 * Parses a product's string id and URL, both required, and copies them unchanged into ProductModel
 * through asDomainModel.
 */
package com.daltarel.freepik.data.remote.schemes.common

import com.squareup.moshi.Json
import unnamed.ProductModel

data class ProductScheme(
    @Json(name = "id")
    val id: String,

    @Json(name = "url")
    val url: String
) {
    fun asDomainModel() =
        ProductModel(
            id = this.id,
            url = this.url
        )
}
