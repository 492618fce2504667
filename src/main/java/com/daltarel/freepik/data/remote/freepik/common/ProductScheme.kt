package com.daltarel.freepik.data.remote.freepik.common

import unnamed.JsonFieldName
import unnamed.ProductModel

data class ProductScheme(
    @JsonFieldName(name = "id")
    val id: String,
    @JsonFieldName(name = "url")
    val url: String
) {
    /**
     * Positional arguments, so this order must match ProductModel's id and url parameters.
     */
    fun asDomainModel() = ProductModel(id, url)
}
