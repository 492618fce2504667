/*
 * Holds an image's type, orientation and source as parsed by Moshi, with empty-string defaults for
 * both text fields.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json

data class ImageInfoScheme(
    @Json(name = "type")
    val type: String = "",
    @Json(name = "orientation")
    val orientation: String = "",
    @Json(name = "source")
    val source: ImageSourceScheme
) {
    companion object {
        /**
         * Placeholder whose source is ImageSourceScheme.empty, so no field is null.
         */
        val empty = ImageInfoScheme(source = ImageSourceScheme.empty)
    }
}
