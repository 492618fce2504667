/*
 * Holds one search hit decoded by Moshi, with each property bound to the JSON key named in its
 * @Json annotation. asDomainModel turns it into a SearchResult, handing the image source and
 * author to their own converters.
 */
package com.daltarel.freepik.data.remote.schemes.searcher

import cd.SearchResult

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme
import com.daltarel.freepik.data.remote.schemes.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.schemes.common.LicenseScheme
import com.daltarel.freepik.data.remote.schemes.common.ProductScheme
import com.daltarel.freepik.data.remote.schemes.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.schemes.common.ResourceRelatedScheme
import com.daltarel.freepik.data.remote.schemes.common.StatsScheme

import com.squareup.moshi.Json

/**
 * When id, title or url are absent they fall back to 0 or an empty string. licenses, products,
 * meta, image and author have no defaults, while related and stats may be null.
 */
data class SearchResultScheme(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "licenses") val licenses: List<LicenseScheme>,
    @Json(name = "products") val products: List<ProductScheme>,
    @Json(name = "meta") val meta: ResourceMetaScheme,
    @Json(name = "image") val image: ImageInfoScheme,
    @Json(name = "related") val related: ResourceRelatedScheme? = null,
    @Json(name = "author") val author: AuthorScheme,
    @Json(name = "stats") val stats: StatsScheme? = null
) {
    /**
     * Requires a non-empty licenses list, since only the first license's type is read. The image
     * type and resource id are passed to the image source converter. products, related and stats
     * are left out.
     */
    fun asDomainModel(): SearchResult {
        return SearchResult(
            id = this.id,
            title = this.title,
            resourceUrl = this.url,
            licenseType = licenses[0].type,
            isNew = this.meta.isNew,
            imageUrl = this.image.source.asDomainModel(resourceId = this.id, imageType = this.image.type),
            imageType = this.image.type,
            author = this.author.asDomainModel()
        )
    }
}
