package com.daltarel.freepik.data.remote.freepik.home

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import com.daltarel.freepik.data.remote.freepik.common.ProductScheme
import com.daltarel.freepik.data.remote.freepik.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.freepik.common.StatsScheme
import unnamed.HomeResource
import unnamed.JsonFieldName

/**
 * Only id, title and url have defaults; the lists and nested objects have none.
 */
data class HomeResourceScheme(
    @JsonFieldName(name = "id") val id: Int = 0,
    @JsonFieldName(name = "title") val title: String = "",
    @JsonFieldName(name = "url") val url: String = "",
    @JsonFieldName(name = "licenses") val licenses: List<LicenseScheme>,
    @JsonFieldName(name = "products") val products: List<ProductScheme>,
    @JsonFieldName(name = "meta") val meta: ResourceMetaScheme,
    @JsonFieldName(name = "image") val image: ImageInfoScheme,
    @JsonFieldName(name = "author") val author: AuthorScheme,
    @JsonFieldName(name = "stats") val stats: StatsScheme
) {
    /**
     * The license type comes from the first entry only, so an empty licenses list throws
     * IndexOutOfBoundsException. Products are not mapped, and the image is built from this
     * resource's id plus the image type.
     */
    fun asDomainModel(): HomeResource {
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
