/*
 * Converts one collection resource payload to PublicCollectionResource, taking the first license's
 * type, mapping the image source with this resource's id and image type, and putting in a blank
 * author when none is given.
 */
package com.daltarel.freepik.data.remote.freepik.collections

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme

import com.squareup.moshi.Json
import unnamed.PublicCollectionResource

data class PublicCollectionResourceScheme(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "licenses") val licenses: List<LicenseScheme>,
    @Json(name = "image") val image: ImageInfoScheme,
    @Json(name = "author") val author: AuthorScheme?,
) {

    fun asDomainModel(): PublicCollectionResource {
        return PublicCollectionResource(
            id = id,
            title = title,
            licenseType = licenses[0].type,
            image = image.source.asDomainModel(resourceId = id, type = image.type),
            author = author?.asDomainModel()
                ?: AuthorScheme(0, "", "", "").asDomainModel(),
            false
        )
    }
}
