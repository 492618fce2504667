package com.daltarel.freepik.data.remote.freepik.resource

import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.daltarel.freepik.data.remote.freepik.common.LicenseScheme
import unnamed.JsonFieldName
import unnamed.ResourceImageRemote

data class RelatedResourceScheme(
    @field:JsonFieldName(name = "id")
    val id: Int = 0,

    @field:JsonFieldName(name = "title")
    val title: String = "",

    @field:JsonFieldName(name = "image")
    val image: ImageInfoScheme,

    @field:JsonFieldName(name = "licenses")
    val licenses: List<LicenseScheme>
) {
    /**
     * licenses must hold at least one entry. Only the first license's type is kept, and an empty
     * list throws. The source mapping also receives this resource's id and image type.
     */
    fun asDomainModel() = ResourceImageRemote(
        id = id,
        title = title,
        source = image.source.asDomainModel(
            id = id,
            imageType = image.type
        ),
        licenseType = licenses[0].type
    )
}
