package com.daltarel.freepik.data.remote.freepik.searcher

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import com.daltarel.freepik.data.remote.freepik.common.ProductScheme
import com.daltarel.freepik.data.remote.freepik.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.freepik.common.ResourceRelatedScheme
import com.daltarel.freepik.data.remote.freepik.common.StatsScheme
import unnamed.JsonFieldName
import unnamed.SearchResult

/**
 * id, title, url and isEditable fall back to zero, empty or false defaults, and related and stats
 * to null. Licenses, products, meta, image and author have no default and must be supplied.
 */
data class SearchResultScheme(

    @JsonFieldName(name = "id")
    val id: Int = 0,

    @JsonFieldName(name = "title")
    val title: String = "",

    @JsonFieldName(name = "url")
    val url: String = "",

    @JsonFieldName(name = "licenses")
    val licenses: List<LicenseScheme>,

    @JsonFieldName(name = "products")
    val products: List<ProductScheme>,

    @JsonFieldName(name = "meta")
    val meta: ResourceMetaScheme,

    @JsonFieldName(name = "image")
    val image: ImageInfoScheme,

    @JsonFieldName(name = "related")
    val related: ResourceRelatedScheme? = null,

    @JsonFieldName(name = "author")
    val author: AuthorScheme,

    @JsonFieldName(name = "stats")
    val stats: StatsScheme? = null,

    @JsonFieldName(name = "is_editable_in_wepik")
    val isEditable: Boolean = false
) {

    /**
     * Convert remote model to domain entity
     */
    fun asDomainModel(): SearchResult {

        // Only the first license's type is used, so an empty licenses list throws here.
        // aiGenerated is always false, and products, related and stats are not carried into the
        // domain model.
        return SearchResult(
            id = id,
            title = title,
            url = url,
            license = licenses[0].type,
            isNew = meta.isNew,
            imagePreviewUrl = image.source.asDomainModel(id, image.type),
            imageType = image.type,
            author = author.asDomainModel(),
            aiGenerated = false,
            isEditable = isEditable
        )
    }
}
