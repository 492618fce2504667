/*
 * Parses one home-screen category entry from JSON through Moshi field names and turns it into a
 * CategoryLink. Three private computed properties each derive a search setting from the English
 * title (keyword). Each compares it exactly and case-sensitively with the
 * HomeWrapperScheme.CategoriesWhiteList keywords. asDomainModel reads all three properties, so a
 * null, empty or unlisted keyword leaves every setting null.
 */
package com.daltarel.freepik.data.remote.schemes.home

import filter.FilterCategory

import com.squareup.moshi.Json

import domain.CategoryLink

data class CategoriesLinkScheme(
    @Json(name = "id")
    val id: Int,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "title_english")
    val keyword: String? = null
) {
    private val filterCategory: FilterCategory?
        get() {
            return if (keyword.isNullOrEmpty()) {
                null
            } else {
                // ICONS has no branch here, so an "Icons" keyword passes the white list but still
                // gets a null category.
                when (keyword) {
                    HomeWrapperScheme.CategoriesWhiteList.VECTORS.keyword -> FilterCategory.VECTORS
                    HomeWrapperScheme.CategoriesWhiteList.PHOTOS.keyword -> FilterCategory.PHOTOS
                    HomeWrapperScheme.CategoriesWhiteList.VIDEOS.keyword -> FilterCategory.VIDEOS
                    HomeWrapperScheme.CategoriesWhiteList.PSD.keyword -> FilterCategory.PSD
                    // Templates reuse the PSD category and are told apart only by filterTerm, so
                    // "Templates" yields PSD plus the term "templates".
                    HomeWrapperScheme.CategoriesWhiteList.TEMPLATES.keyword -> FilterCategory.PSD
                    else -> null
                }
            }
        }

    private val filterTerm: String?
        get() {
            return if (keyword.isNullOrEmpty()) {
                null
            } else {
                when (keyword) {
                    HomeWrapperScheme.CategoriesWhiteList.TEMPLATES.keyword -> "templates"
                    else -> null
                }
            }
        }

    private val sortBy: String?
        get() {
            return if (keyword.isNullOrEmpty()) {
                null
            } else {
                // VIDEOS is absent here, so a "Videos" link gets no sort order, while the other
                // four mapped categories sort by "priority".
                when (keyword) {
                    HomeWrapperScheme.CategoriesWhiteList.VECTORS.keyword -> "priority"
                    HomeWrapperScheme.CategoriesWhiteList.PHOTOS.keyword -> "priority"
                    HomeWrapperScheme.CategoriesWhiteList.PSD.keyword -> "priority"
                    HomeWrapperScheme.CategoriesWhiteList.TEMPLATES.keyword -> "priority"
                    else -> null
                }
            }
        }

    /**
     * Each call recomputes the three derived values from keyword.
     */
    fun asDomainModel() = CategoryLink(
        id = id,
        filterCategory = filterCategory,
        title = title,
        imageUrl = image,
        filterTerm = filterTerm,
        sortBy = sortBy
    )
}
