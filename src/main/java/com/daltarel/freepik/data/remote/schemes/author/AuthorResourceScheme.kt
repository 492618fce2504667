package com.daltarel.freepik.data.remote.schemes.author

import com.daltarel.freepik.data.remote.schemes.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.schemes.common.LicenseScheme
import com.daltarel.freepik.data.remote.schemes.common.ProductScheme
import com.daltarel.freepik.data.remote.schemes.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.schemes.common.StatsScheme
import d7.AuthorResourceModel
import fk.j_2

data class AuthorResourceScheme(
    @j_2(name = "id")
    val id: Int = 0,
    @j_2(name = "title")
    val title: String = "",
    @j_2(name = "url")
    val url: String = "",
    @j_2(name = "licenses")
    val licenses: List<LicenseScheme>,
    @j_2(name = "products")
    val products: List<ProductScheme>,
    @j_2(name = "meta")
    val meta: ResourceMetaScheme,
    @j_2(name = "image")
    val image: ImageInfoScheme,
    @j_2(name = "stats")
    val stats: StatsScheme
) {
    /**
     * Expects at least one license, since licenses[0] throws on an empty list. Only the first
     * license's type is kept, and products are not mapped.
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
