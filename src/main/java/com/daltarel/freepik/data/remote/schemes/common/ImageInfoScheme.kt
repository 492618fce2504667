/*
 * Parses an image's type, orientation and source; empty is a placeholder with blank strings and
 * ImageSourceScheme.empty as its source.
 */
package com.daltarel.freepik.data.remote.schemes.common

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
        val empty = ImageInfoScheme(
            source = ImageSourceScheme.empty
        )
    }
}
