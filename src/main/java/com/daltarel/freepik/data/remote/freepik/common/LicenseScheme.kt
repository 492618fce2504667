/*
 * Maps a license into ContentTypeModel, where the license type becomes the name and its url is
 * stored as the description.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json
import unnamed.ContentTypeModel

data class LicenseScheme(
    @Json(name = "type")
    val type: String,
    @Json(name = "url")
    val url: String
) {
    fun asDomainModel(): ContentTypeModel =
        ContentTypeModel(
            name = this.type,
            description = this.url
        )
}
