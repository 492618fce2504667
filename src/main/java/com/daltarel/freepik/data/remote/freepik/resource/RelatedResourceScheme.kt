package com.daltarel.freepik.data.remote.freepik.resource

import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import com.squareup.moshi.Json
import unnamed.ImageInfo
import unnamed.ResourceImageRemote

data class RelatedResourceScheme(
    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "image")
    val image: ImageInfoScheme,

    @Json(name = "licenses")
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
