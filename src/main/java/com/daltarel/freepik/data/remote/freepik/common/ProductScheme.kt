/*
 * Pairs a product id with its url and passes both positionally to ProductModel, id first and url
 * second.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json
import unnamed.ProductModel

data class ProductScheme(
    @Json(name = "id")
    val id: String,
    @Json(name = "url")
    val url: String
) {
    fun asDomainModel() = ProductModel(id, url)
}
