/*
 * Decodes one resource together with its licenses, products, metadata, image, author and stats,
 * and flattens it into a HomeResource. asDomainModel takes the first license's type and the meta
 * publish date, and converts the image source, author and stats through their own asDomainModel
 * methods. Products are decoded but never used in the mapping.
 */
package com.daltarel.freepik.data.remote.freepik.home

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import com.daltarel.freepik.data.remote.freepik.common.ProductScheme
import com.daltarel.freepik.data.remote.freepik.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.freepik.common.StatsScheme
import com.squareup.moshi.Json
import unnamed.HomeResource

data class HomeResourceScheme(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "licenses") val licenses: List<LicenseScheme>,
    @Json(name = "products") val products: List<ProductScheme>,
    @Json(name = "meta") val meta: ResourceMetaScheme,
    @Json(name = "image") val image: ImageInfoScheme,
    @Json(name = "author") val author: AuthorScheme,
    @Json(name = "stats") val stats: StatsScheme
) {
    /**
     * The licenses list must hold at least one entry, because an empty list makes licenses[0]
     * throw IndexOutOfBoundsException.
     */
    fun asDomainModel(): HomeResource {
        // The image source conversion also receives this resource's id and the image type.
        return HomeResource(
            id = this.id,
            title = this.title,
            url = this.url,
            licenseType = this.licenses[0].type,
            publishedDate = this.meta.publishedDate,
            image = this.image.source.asDomainModel(id, this.image.type),
            author = this.author.asDomainModel(),
            stats = this.stats.asDomainModel()
        )
    }
}
