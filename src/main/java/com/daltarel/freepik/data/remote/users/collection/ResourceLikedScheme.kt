/*
 * Maps a liked-resource JSON record into the CollectionResource model that
 * CollectionResourceScheme also produces.
 */
package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import com.squareup.moshi.Json
import unnamed.CollectionResource
import unnamed.ImageInfo

data class ResourceLikedScheme(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "licenses") val licenses: List<LicenseScheme>,
    @Json(name = "image") val image: ImageInfoScheme,
    @Json(name = "author") val author: AuthorScheme?,
) {

    /**
     * The type comes only from the first license, so an empty licenses list throws
     * IndexOutOfBoundsException; a missing ratio becomes 0f, a missing author becomes one built
     * from zero and empty strings, and isAiGenerated is always false.
     */
    fun asDomainModel(): CollectionResource = CollectionResource(
        id = id,
        name = title,
        typeClass = licenses[0].type,
        preview = ImageInfo(url = image.source.url, ratio = image.source.ratio ?: 0f),
        author = author?.asDomainModel() ?: AuthorScheme(0, "", "", "").asDomainModel(),
        isAiGenerated = false
    )
}
