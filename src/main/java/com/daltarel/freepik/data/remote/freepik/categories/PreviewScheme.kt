/*
 * Converts a category preview into the domain Preview, always setting the image aspect ratio to 1.
 */
package com.daltarel.freepik.data.remote.freepik.categories

import preview.Preview
import preview.PreviewImage

data class PreviewScheme(
    val type: String,
    val url: String,
) {
    fun asDomainModel() = Preview(
        type = type,
        image = PreviewImage(
            url = url,
            aspect_ratio = 1f
        )
    )
}
