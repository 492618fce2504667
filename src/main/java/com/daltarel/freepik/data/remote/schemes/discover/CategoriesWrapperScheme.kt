package com.daltarel.freepik.data.remote.schemes.discover

import com.daltarel.freepik.data.remote.schemes.common.PaginationScheme

import fk.j_2

import categories.CategoriesModel

data class CategoriesWrapperScheme(
    @j_2(name = "data")
    val popular: List<CategoryScheme>? = null,
    @j_2(name = "meta")
    val meta: PaginationScheme? = null,
) {

    /**
     * A null meta maps to zero pagination and a null list maps to no categories, so neither result
     * field is null.
     */
    fun asDomainModel(): CategoriesModel {
        return CategoriesModel(
            pagination = meta?.asDomainModel() ?: PaginationScheme().asDomainModel(),
            categories = popular.orEmpty()
                .map { it.asDomainModel() }
        )
    }

    companion object {

        /**
         * Maps to the same result as a response with no data and no meta.
         */
        val empty = CategoriesWrapperScheme(
            popular = emptyList(),
            meta = null
        )
    }
}
