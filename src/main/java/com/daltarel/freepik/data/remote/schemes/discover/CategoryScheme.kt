/*
 * Moshi model of one category; term becomes the domain name, and the nullable image passes through
 * as imageUrl.
 */
package com.daltarel.freepik.data.remote.schemes.discover

import com.squareup.moshi.Json

import categories.CategoryModel

data class CategoryScheme(
    @Json(name = "term")
    val term: String,
    @Json(name = "image")
    val image: String?
) {

    fun asDomainModel(): CategoryModel {
        return CategoryModel(
            name = term,
            imageUrl = image,
        )
    }
}
