/*
 * Keeps only home categories whose English keyword is on a fixed whitelist, maps each one to a
 * domain vertical and wraps them with optional pagination in a HomeWrapper. Resources are always
 * left empty.
 */
package com.daltarel.freepik.data.remote.freepik.home

import com.daltarel.freepik.data.remote.freepik.common.PaginationScheme
import com.squareup.moshi.Json
import unnamed.HomeWrapper

data class HomeWrapperScheme(
    @Json(name = "categories") val categories: List<VerticalScheme>? = null
) {
    /**
     * Keywords match exactly and case-sensitively, so "Icons" and "Icon" are separate entries that
     * both pass the filter.
     */
    enum class CategoriesWhiteList(val keyword: String) {
        VECTORS("Vectors"),
        PHOTOS("Photos"),
        VIDEOS("Videos"),
        ICONS("Icons"),
        ICON("Icon"),
        PSD("PSD"),
        TEMPLATES("Templates")
    }
    
    private fun cleanCategories(): List<VerticalScheme>? {
        return categories?.filter { category ->
            category.keyword in CategoriesWhiteList.entries.map { it.keyword }
        }
    }
    
    fun asDomainModel(scheme: PaginationScheme? = null): HomeWrapper {
        val mappedCategories = cleanCategories()?.map { it.asDomainModel() }
        val mappedPagination = scheme?.asDomainModel()
        
        // A null categories list becomes an empty verticals list, and pagination stays null when
        // no scheme is given.
        return HomeWrapper(
            verticals = mappedCategories.orEmpty(),
            resources = emptyList(),
            pagination = mappedPagination
        )
    }
}
