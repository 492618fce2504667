package com.daltarel.freepik.data.remote.freepik.home

import unnamed.FilterRelevance
import unnamed.FiltersState
import unnamed.IconType
import unnamed.JsonFieldName
import unnamed.VerticalItem

data class VerticalScheme(
    @field:JsonFieldName(name = "id") val id: Int,
    @field:JsonFieldName(name = "image") val image: String? = null,
    @field:JsonFieldName(name = "title") val title: String? = null,
    @field:JsonFieldName(name = "title_english") val keyword: String? = null
) {
    /**
     * Only six keywords map to an icon type. Any other keyword, including "Icons", gives null.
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
     * Each matched keyword gets a FiltersState sorted by relevance. Any other keyword, including
     * "Icons", gives null.
     */
    private fun toSearchFilters(scheme: VerticalScheme): FiltersState? {
        return when (scheme.keyword) {
            HomeWrapperScheme.CategoriesWhiteList.VECTORS.keyword -> FiltersState(
                sortsBy = FilterRelevance.Relevant
            )
            
            HomeWrapperScheme.CategoriesWhiteList.PHOTOS.keyword -> FiltersState(
                sortsBy = FilterRelevance.Relevant
            )
            
            HomeWrapperScheme.CategoriesWhiteList.VIDEOS.keyword -> FiltersState(
                sortsBy = FilterRelevance.Relevant
            )
            
            HomeWrapperScheme.CategoriesWhiteList.PSD.keyword -> FiltersState(
                sortsBy = FilterRelevance.Relevant
            )
            
            HomeWrapperScheme.CategoriesWhiteList.TEMPLATES.keyword -> FiltersState(
                sortsBy = FilterRelevance.Relevant
            )
            
            HomeWrapperScheme.CategoriesWhiteList.ICON.keyword -> FiltersState(
                sortsBy = FilterRelevance.Relevant
            )
            
            else -> null
        }
    }
    
    /**
     * The icon category and the filters both depend only on keyword. A keyword outside the
     * whitelist leaves both null, while title and image pass through unchanged.
     */
    fun asDomainModel(): VerticalItem {
        return VerticalItem(
            queryKeyword = keyword,
            title = title,
            image = image,
            iconCategory = toContentCategory(this),
            filters = toSearchFilters(this)
        )
    }
}
