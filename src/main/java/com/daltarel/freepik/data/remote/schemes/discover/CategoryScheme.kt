package com.daltarel.freepik.data.remote.schemes.discover

import fk.j_2

import categories.CategoryModel

data class CategoryScheme(
    @j_2(name = "term")
    val term: String,
    @j_2(name = "image")
    val image: String?
) {

    /**
     * term becomes the name; a null image stays a null imageUrl.
     */
    fun asDomainModel(): CategoryModel {
        return CategoryModel(
            name = term,
            imageUrl = image,
        )
    }
}
