package com.daltarel.freepik.data.remote.freepik.resource

import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import unnamed.ImageInfo
import unnamed.JsonFieldName
import unnamed.ResourceImageRemote

data class RelatedResourceScheme(
    @JsonFieldName(name = "id")
    val id: Int = 0,

    @JsonFieldName(name = "title")
    val title: String = "",

    @JsonFieldName(name = "image")
    val image: ImageInfoScheme,

    @JsonFieldName(name = "licenses")
    val licenses: List<LicenseScheme>
) {
    /**
     * licenses must hold at least one entry. Only the first license's type is kept, and an empty
     * list throws. The preview keeps the source's url and ratio (0 when missing).
     */
    fun asDomainModel() = ResourceImageRemote(
        id = id,
        name = title,
        license = licenses[0].type,
        image = ImageInfo(url = image.source.url, ratio = image.source.ratio ?: 0f)
    )
}
