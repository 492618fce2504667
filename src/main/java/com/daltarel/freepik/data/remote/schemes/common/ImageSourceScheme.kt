package com.daltarel.freepik.data.remote.schemes.common

import com.squareup.moshi.Json
import resources.ImageSourceDomain

data class ImageSourceScheme(
    @Json(name = "size")
    val size: String = "",

    @Json(name = "ratio")
    val ratio: Float? = 0f,

    @Json(name = "width")
    val width: Int = 0,

    @Json(name = "height")
    val height: Int = 0,

    @Json(name = "url")
    val url: String = ""
) {
    /**
     * The caller supplies its resource's id and image type; width and height are the image's own.
     * A null type becomes an empty string, while ratio stays nullable.
     */
    fun asDomainModel(
        resourceId: Int,
        type: String? = null
    ) = ImageSourceDomain(
        id = resourceId,
        size = this.size,
        ratio = this.ratio,
        width = this.width,
        height = this.height,
        url = this.url,
        type = type ?: ""
    )

    companion object {
        val empty = ImageSourceScheme()
    }
}
