/*
 * Parses a full resource-detail response, and asResourceDetail builds a ResourceDetail from it.
 * Author, stats, image source, attribution and each related list convert themselves through their
 * own asDomainModel calls, while licenses and meta supply single fields. The JSON "url" key is
 * exposed as shareLink. Stats and attribution are nullable and stay null in the result when
 * absent.
 */
package com.daltarel.freepik.data.remote.schemes.resource

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme
import com.daltarel.freepik.data.remote.schemes.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.schemes.common.LicenseScheme
import com.daltarel.freepik.data.remote.schemes.common.ResourceMetaScheme
import com.daltarel.freepik.data.remote.schemes.common.ResourceRelatedScheme
import com.daltarel.freepik.data.remote.schemes.common.StatsScheme
import com.daltarel.freepik.domain.model.resource.ResourceDetail
import com.squareup.moshi.Json

data class ResourceDetailScheme(

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "licenses")
    val licenses: List<LicenseScheme>,

    @Json(name = "url")
    val shareLink: String = "",

    @Json(name = "meta")
    val meta: ResourceMetaScheme,

    @Json(name = "image")
    val image: ImageInfoScheme,

    @Json(name = "related")
    val related: ResourceRelatedScheme,

    @Json(name = "author")
    val author: AuthorScheme,

    @Json(name = "stats")
    val stats: StatsScheme?,

    @Json(name = "attribution")
    val attribution: AttributionInfoScheme?
) {

    /**
     * The first license's type becomes resourceLicense, so an empty licenses list throws on index
     * 0. Each related list maps element by element and stays null when its JSON list is null. The
     * image source gets this id and the image type, as in RelatedResourceScheme.
     */
    fun asResourceDetail(): ResourceDetail {
        return ResourceDetail(
            id = this.id,
            title = this.title,
            resourceLicense = this.licenses[0].type,
            publishedDate = this.meta.publishedDate,
            isNew = this.meta.isNew,
            imageType = this.image.type,
            imageSource = this.image.source.asDomainModel(
                originId = this.id,
                originType = this.image.type,
            ),
            author = this.author.asDomainModel(),
            stats = this.stats?.asDomainModel(),
            shareLink = this.shareLink,
            keywordResources = this.related.keywords?.map { keyword -> keyword.asDomainModel() },
            serieResources = this.related.serieResources?.map { serieResource -> serieResource.asDomainModel() },
            otherResources = this.related.others?.map { other -> other.asDomainModel() },
            attribution = this.attribution?.asDomainModel(),
        )
    }
}
