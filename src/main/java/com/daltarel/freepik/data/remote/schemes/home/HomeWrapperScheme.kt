/*
 * Models the home response and maps it to HomeContent. Categories are first filtered against the
 * white-list keywords, then each survivor, collection and resource is converted by its own
 * asDomainModel. Absent lists become empty lists, and pagination comes from the caller rather than
 * the JSON.
 */
package com.daltarel.freepik.data.remote.schemes.home

import com.daltarel.freepik.data.remote.schemes.collections.CollectionScheme
import com.daltarel.freepik.framework.remote.profile.schemes.PaginationScheme

import com.squareup.moshi.Json

import domain.HomeContent

data class HomeWrapperScheme(
    @Json(name = "categories")
    val categories: List<CategoriesLinkScheme>? = null,
    @Json(name = "collections")
    val collections: List<CollectionScheme>? = null,
    @Json(name = "resources")
    val resources: List<HomeResourceScheme>? = null
) {
    /**
     * These strings must equal the JSON title_english values exactly, because filtering and
     * CategoriesLinkScheme's mappings compare them with equality.
     */
    enum class CategoriesWhiteList(val keyword: String) {
        VECTORS("Vectors"),
        PHOTOS("Photos"),
        VIDEOS("Videos"),
        ICONS("Icons"),
        PSD("PSD"),
        TEMPLATES("Templates")
    }

    // Keeps only the categories whose keyword is in the white list.
    private fun cleanCategories(): List<CategoriesLinkScheme>? {
        // An entry with a null keyword never matches and is dropped.
        return categories?.filter { cat ->
            cat.keyword in CategoriesWhiteList.values().map { it.keyword }
        }
    }

    fun asDomainModel(paginationInfo: PaginationScheme? = null) = HomeContent(
        categories = cleanCategories()?.map { it.asDomainModel() }.orEmpty(),
        collections = collections?.map { it.asDomainModel() }.orEmpty(),
        resources = resources?.map { it.asDomainModel() }.orEmpty(),
        paginationInfo = paginationInfo?.asDomainModel()
    )
}
