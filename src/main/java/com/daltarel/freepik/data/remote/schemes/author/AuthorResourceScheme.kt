/*
 * Moshi JSON shape of one resource in an author's list. asDomainModel flattens it into an
 * AuthorResourceModel. That model uses the first license's type, the meta published date and the
 * converted image source and stats. products is parsed but not used in the mapping. id, title and
 * url have Kotlin defaults, while licenses, products, meta, image and stats have none.
 */
package com.daltarel.freepik.data.remote.schemes.author

import com.daltarel.freepik.data.remote.schemes.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.schemes.common.LicenseScheme
import com.daltarel.freepik.data.remote.schemes.common.ProductScheme
import com.daltarel.freepik.data.remote.schemes.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.schemes.common.StatsScheme
import com.squareup.moshi.Json
import d7.AuthorResourceModel

data class AuthorResourceScheme(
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
    @Json(name = "stats")
    val stats: StatsScheme
) {
    /**
     * licenses[0] requires at least one license, and an empty list throws
     * IndexOutOfBoundsException. The resource id and the image type are handed to the image source
     * conversion as overallId and type.
     */
    fun asDomainModel(): AuthorResourceModel {
        return AuthorResourceModel(
            id = id,
            title = title,
            url = url,
            licenseType = licenses[0].type,
            publishedDate = meta.publishedDate,
            imageSource = image.source.asDomainModel(
                overallId = id,
                type = image.type,
            ),
            stats = stats.asDomainModel(),
        )
    }
}
