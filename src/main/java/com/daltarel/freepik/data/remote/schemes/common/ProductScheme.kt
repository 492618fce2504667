package com.daltarel.freepik.data.remote.schemes.common

import fk.j_2
import unnamed.ProductModel

data class ProductScheme(
    @j_2(name = "id")
    val id: String,

    @j_2(name = "url")
    val url: String
) {
    /**
     * Product id is a String here, unlike the Int author id.
     */
    fun asDomainModel() =
        ProductModel(
            id = this.id,
            url = this.url
        )
}
