package com.daltarel.freepik.data.remote.freepik.resource

import com.daltarel.freepik.data.remote.freepik.common.ImageInfoScheme
import com.squareup.moshi.Json
import unnamed.ImageInfo
import unnamed.SerieResource

/**
 * Scheme representation for a serie resource.
 */
data class SerieResourceScheme(
    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "image")
    val image: ImageInfoScheme
) {
    /**
     * Function that create a [SerieResource] model from a [SerieResourceScheme].
     */
    fun asDomainModel() = SerieResource(
        id = id,
        title = title,
        image = ImageInfo(url = image.source.url, ratio = image.source.ratio ?: 0f),
    )
}
