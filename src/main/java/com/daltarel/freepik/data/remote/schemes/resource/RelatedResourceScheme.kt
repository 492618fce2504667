/*
 * Parses one related-resource entry and flattens it into a RelatedResource. The nested image
 * source is converted with this resource's id and its image type passed as context, and id and
 * title have default values.
 */
package com.daltarel.freepik.data.remote.schemes.resource

import com.daltarel.freepik.data.remote.schemes.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.schemes.common.LicenseScheme
import com.daltarel.freepik.domain.model.resource.RelatedResource
import com.squareup.moshi.Json

data class RelatedResourceScheme(

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "image")
    val image: ImageInfoScheme,

    @Json(name = "licenses")
    val licenses: List<LicenseScheme>,
) {

    /**
     * Only the first license's type is kept, so licenses needs at least one entry, because reading
     * index 0 of an empty list throws IndexOutOfBoundsException.
     */
    fun asDomainModel(): RelatedResource {
        return RelatedResource(
            id = this.id,
            title = this.title,
            imageSource = this.image.source.asDomainModel(
                originId = this.id,
                originType = this.image.type,
            ),
            resourceLicense = this.licenses[0].type,
        )
    }
}
