/*
 * Converts one JSON resource entry into CollectionResourceDomain, with isAllowed supplied by the
 * caller: the collection's owns flag, or a fixed true for likes.
 */
package com.daltarel.freepik.data.remote.schemes.collection

import collection.CollectionResourceDomain
import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme
import com.daltarel.freepik.data.remote.schemes.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.schemes.common.LicenseScheme
import com.squareup.moshi.Json

/**
 * A null author is replaced by a placeholder with id 0 and empty slug, name and avatar.
 */
data class CollectionResourceScheme(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "licenses") val licenses: List<LicenseScheme>,
    @Json(name = "image") val image: ImageInfoScheme,
    @Json(name = "author") val author: AuthorScheme?
) {
    /**
     * Only the first license's type is kept, so licenses must hold at least one entry. The image
     * source is mapped using the resource id together with the image type.
     */
    fun asDomainModel(isAllowed: Boolean): CollectionResourceDomain = CollectionResourceDomain(
        id = id,
        title = title,
        licenses = licenses[0].type,
        image = image.source.asDomainModel(
            value = id,
            type = image.type
        ),
        author = author?.asDomainModel() ?: AuthorScheme(
            id = 0,
            slug = "",
            name = "",
            avatar = ""
        ).asDomainModel(),
        isAllowed = isAllowed
    )
}
