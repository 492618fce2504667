/*
 * Maps a preview's type and URL into a domain Resource whose image ratio is fixed at 1.
 */
package com.daltarel.freepik.features.trends.data.model

import unnamed.ImageInfo
import unnamed.Resource

data class PreviewScheme(
    val type: String,
    val url: String,
) {
    fun asDomainModel(): Resource {
        return Resource(
            type = type,
            ImageInfo(
                ratio = 1F,
                url = url
            )
        )
    }
}
