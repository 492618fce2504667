package com.daltarel.freepik.data.remote.schemes.collection

import collection.CollectionResourceDomain
import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme
import com.daltarel.freepik.data.remote.schemes.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.schemes.common.LicenseScheme
import fk.j_2

/**
 * A null author is replaced by a placeholder with id 0 and empty slug, name and avatar.
 */
data class CollectionResourceScheme(
    @j_2(name = "id") val id: Int = 0,
    @j_2(name = "title") val title: String = "",
    @j_2(name = "licenses") val licenses: List<LicenseScheme>,
    @j_2(name = "image") val image: ImageInfoScheme,
    @j_2(name = "author") val author: AuthorScheme?
) {
    /**
     * Needs at least one license, since only the first license's type is kept. The id is also
     * passed as the image value.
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
