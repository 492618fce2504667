package com.daltarel.freepik.data.remote.schemes.common

import com.squareup.moshi.Json
import resources.ImageSourceDomain

data class ImageSourceScheme(
    @Json(name = "size")
    val size: String = "",

    @Json(name = "ratio")
    val ratio: Float? = 0f,

    @Json(name = "url")
    val url: String = ""
) {
    /**
     * The caller supplies width and height. A null height becomes an empty string, while ratio
     * stays nullable.
     */
    fun asDomainModel(
        width: Int,
        height: String? = null
    ) = ImageSourceDomain(
        width = width,
        size = this.size,
        ratio = this.ratio,
        url = this.url,
        height = height ?: ""
    )

    companion object {
        val empty = ImageSourceScheme()
    }
}
