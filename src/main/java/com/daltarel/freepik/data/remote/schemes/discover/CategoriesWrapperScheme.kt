/*
 * Moshi model for a category page, mapping the "data" list and "meta" pagination into a
 * CategoriesModel.
 */
package com.daltarel.freepik.data.remote.schemes.discover

import com.daltarel.freepik.data.remote.schemes.common.PaginationScheme

import com.squareup.moshi.Json

import categories.CategoriesModel

data class CategoriesWrapperScheme(
    @Json(name = "data")
    val popular: List<CategoryScheme>? = null,
    @Json(name = "meta")
    val meta: PaginationScheme? = null,
) {

    /**
     * A missing meta becomes an all-zero Pagination and a missing list becomes an empty one, so
     * the domain model never holds nulls.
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
         * Holds no categories and converts to zero pagination.
         */
        val empty = CategoriesWrapperScheme(
            popular = emptyList(),
            meta = null
        )
    }
}
