/*
 * Turns one home category from the API into a VerticalItem. It copies the keyword, title and
 * image, and derives a content type and search filters from the English keyword. Both derivations
 * compare that keyword against HomeWrapperScheme.CategoriesWhiteList, so the enum and the branches
 * here must stay in step. A keyword with no matching branch, or a null keyword, yields null for
 * the derived value.
 */
package com.daltarel.freepik.data.remote.freepik.home

import unnamed.SearchFilters
import unnamed.SortOrder
import unnamed.IconType
import com.squareup.moshi.Json
import unnamed.VerticalItem

data class VerticalScheme(
    @Json(name = "id") val id: Int,
    @Json(name = "image") val image: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "title_english") val keyword: String? = null
) {
    /**
     * Of the whitelist entries, only "Icons" has no branch here, so a category the filter keeps
     * under that keyword still gets a null category.
     */
    private fun toContentCategory(scheme: VerticalScheme): IconType? {
        return when (scheme.keyword) {
            HomeWrapperScheme.CategoriesWhiteList.VECTORS.keyword -> IconType.Vector
            HomeWrapperScheme.CategoriesWhiteList.PHOTOS.keyword -> IconType.Photo
            HomeWrapperScheme.CategoriesWhiteList.VIDEOS.keyword -> IconType.Video
            HomeWrapperScheme.CategoriesWhiteList.PSD.keyword -> IconType.Psd
            HomeWrapperScheme.CategoriesWhiteList.ICON.keyword -> IconType.Icon
            HomeWrapperScheme.CategoriesWhiteList.TEMPLATES.keyword -> IconType.Template
            else -> null
        }
    }
    
    /**
     * Each matched keyword gets a SearchFilters sorted by relevance. Any other keyword, including
     * "Icons", gives null.
     */
    private fun toSearchFilters(scheme: VerticalScheme): SearchFilters? {
        return when (scheme.keyword) {
            HomeWrapperScheme.CategoriesWhiteList.VECTORS.keyword -> SearchFilters(
                sortsBy = SortOrder.Relevant
            )
            
            HomeWrapperScheme.CategoriesWhiteList.PHOTOS.keyword -> SearchFilters(
                sortsBy = SortOrder.Relevant
            )
            
            HomeWrapperScheme.CategoriesWhiteList.VIDEOS.keyword -> SearchFilters(
                sortsBy = SortOrder.Relevant
            )
            
            HomeWrapperScheme.CategoriesWhiteList.PSD.keyword -> SearchFilters(
                sortsBy = SortOrder.Relevant
            )
            
            HomeWrapperScheme.CategoriesWhiteList.TEMPLATES.keyword -> SearchFilters(
                sortsBy = SortOrder.Relevant
            )
            
            HomeWrapperScheme.CategoriesWhiteList.ICON.keyword -> SearchFilters(
                sortsBy = SortOrder.Relevant
            )
            
            else -> null
        }
    }
    
    /**
     * Both helpers receive this instance, so the result depends only on its own fields. For
     * keyword "Photos", the item gets IconType.Photo and filters sorted by relevance.
     */
    fun asDomainModel(): VerticalItem {
        return VerticalItem(
            keyword = keyword,
            title = title,
            image = image,
            category = toContentCategory(this),
            searchFilters = toSearchFilters(this)
        )
    }
}
