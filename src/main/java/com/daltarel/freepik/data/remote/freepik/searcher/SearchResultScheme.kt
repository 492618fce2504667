/*
 * Holds one search hit read from JSON, with each @Json name mapping a response key, and converts
 * it into the domain SearchResult. The conversion uses only the first license, the meta new flag,
 * the image source and type, and the author. The products, related and stats fields are parsed but
 * not passed on.
 */
package com.daltarel.freepik.data.remote.freepik.searcher

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import com.daltarel.freepik.data.remote.freepik.common.ProductScheme
import com.daltarel.freepik.data.remote.freepik.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.freepik.common.ResourceRelatedScheme
import com.daltarel.freepik.data.remote.freepik.common.StatsScheme
import com.squareup.moshi.Json
import unnamed.SearchResult

/**
 * The scalar fields fall back to defaults, while licenses, products, meta, image and author have
 * no default and must be supplied.
 */
data class SearchResultScheme(

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "url")
    val url: String = "",

    @Json(name = "licenses")
    val licenses: List<LicenseScheme>,

    @Json(name = "products")
    val products: List<ProductScheme>,

    @Json(name = "meta")
    val meta: ResourceMetaScheme,

    @Json(name = "image")
    val image: ImageInfoScheme,

    @Json(name = "related")
    val related: ResourceRelatedScheme? = null,

    @Json(name = "author")
    val author: AuthorScheme,

    @Json(name = "stats")
    val stats: StatsScheme? = null,

    @Json(name = "is_editable_in_wepik")
    val isEditable: Boolean = false
) {

    /**
     * Convert remote model to domain entity
     */
    fun asDomainModel(): SearchResult {

        // Reading licenses[0] requires a non-empty list, and an empty one throws
        // IndexOutOfBoundsException. The aiGenerated flag is always false here, and the image
        // source's conversion receives this id and the image type.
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
