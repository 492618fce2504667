/*
 * Holds one image URL read from the JSON key image_url, defaulting to null.
 */
package com.daltarel.freepik.features.ai.framework.remote.schemes

import com.squareup.moshi.Json

data class BgRemoverScheme(

    @Json(name = "image_url")
    val imageUrl: String? = null
)
