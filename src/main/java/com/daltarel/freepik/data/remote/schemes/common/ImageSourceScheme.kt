package com.daltarel.freepik.data.remote.schemes.common

import fk.j_2
import resources.ImageSourceDomain

data class ImageSourceScheme(
    @j_2(name = "size")
    val size: String = "",

    @j_2(name = "ratio")
    val ratio: Float? = 0f,

    @j_2(name = "url")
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
