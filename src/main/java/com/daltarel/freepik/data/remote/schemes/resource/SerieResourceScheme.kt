/*
 * Moshi model for a series resource that converts to the domain SerieResource, including its
 * nested image source.
 */
package com.daltarel.freepik.data.remote.schemes.resource

import com.daltarel.freepik.data.remote.schemes.common.ImageInfoScheme

import com.squareup.moshi.Json

import serie.SerieResource

data class SerieResourceScheme(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "image") val image: ImageInfoScheme
) {
    /**
     * The image source gets this resource's id as authorId and the image's own type as
     * associatedType.
     */
    fun asDomainModel(): SerieResource {
        return SerieResource(
            id = id,
            title = title,
            image = image.source.asDomainModel(authorId = id, associatedType = image.type)
        )
    }
}
