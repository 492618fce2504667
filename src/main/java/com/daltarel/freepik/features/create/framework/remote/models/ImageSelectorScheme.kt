/*
 * Pairs an image key with the URL read from the url field.
 */
package com.daltarel.freepik.features.create.framework.remote.models

import com.squareup.moshi.Json

data class ImageSelectorScheme(
    @Json(name = "key")
    val key: String? = null,
    @Json(name = "url")
    val image: String? = null,
)
