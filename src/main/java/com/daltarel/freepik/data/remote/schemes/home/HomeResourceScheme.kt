/*
 * Holds one home-feed resource as parsed from JSON and flattens it into a HomeResource. The
 * license type, publish date, image source, author and stats are pulled out of their nested
 * schemes.
 */
package com.daltarel.freepik.data.remote.schemes.home

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme
import com.daltarel.freepik.data.remote.schemes.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.schemes.common.LicenseScheme
import com.daltarel.freepik.data.remote.schemes.common.ProductScheme
import com.daltarel.freepik.data.remote.schemes.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.schemes.common.StatsScheme

import com.squareup.moshi.Json

import domain.HomeResource

data class HomeResourceScheme(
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
    @Json(name = "author")
    val author: AuthorScheme,
    @Json(name = "stats")
    val stats: StatsScheme
) {
    /**
     * Only the first license's type is kept, so licenses must hold at least one entry or the index
     * throws IndexOutOfBoundsException. The image source conversion also receives this resource's
     * id and the image type.
     */
    fun asDomainModel() = HomeResource(
        id = id,
        title = title,
        url = url,
        license = licenses[0].type,
        publishedAt = meta.publishedDate,
        imageSource = image.source.asDomainModel(id, image.type),
        author = author.asDomainModel(),
        stats = stats.asDomainModel()
    )
}
