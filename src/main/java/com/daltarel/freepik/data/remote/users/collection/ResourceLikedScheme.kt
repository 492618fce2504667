package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import unnamed.CollectionResource
import unnamed.ImageInfo
import unnamed.JsonFieldName

/**
 * Licenses and image have no defaults, so both must be present in the response.
 */
data class ResourceLikedScheme(
    @JsonFieldName(name = "id") val id: Int = 0,
    @JsonFieldName(name = "title") val title: String = "",
    @JsonFieldName(name = "licenses") val licenses: List<LicenseScheme>,
    @JsonFieldName(name = "image") val image: ImageInfoScheme,
    @JsonFieldName(name = "author") val author: AuthorScheme?,
) {

    /**
     * Licenses must be non-empty: typeClass takes the first entry, and an empty list throws
     * IndexOutOfBoundsException. A missing author maps through a placeholder AuthorScheme.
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
