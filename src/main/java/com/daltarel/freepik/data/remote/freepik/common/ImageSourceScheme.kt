/*
 * Describes one image rendition and maps it to ImageModel, tagging it with the owning resource's
 * id and an optional type.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json
import unnamed.ImageModel

data class ImageSourceScheme(
    @Json(name = "size")
    val size: String = "",
    @Json(name = "ratio")
    val ratio: Float? = 0f,
    val width: Int = 0,
    val height: Int = 0,
    @Json(name = "url")
    val url: String = ""
) {
    /**
     * The id is not part of this JSON object, so the caller passes it in. A null type becomes an
     * empty string, while a null ratio passes through unchanged.
     */
    fun asDomainModel(resourceId: Int, type: String? = null): ImageModel =
        ImageModel(
            id = resourceId,
            size = this.size,
            ratio = this.ratio,
            width = this.width,
            height = this.height,
            url = this.url,
            type = type ?: ""
        )

    companion object {
        // Placeholder built from every default: empty strings and zeros.
        val empty = ImageSourceScheme()
    }
}
