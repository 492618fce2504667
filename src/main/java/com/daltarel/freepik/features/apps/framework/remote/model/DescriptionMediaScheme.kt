/*
 * Moshi-mapped JSON model holding a media URL and its thumbnail URL, both nullable.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

data class DescriptionMediaScheme(
    @Json(name = "url") val url: String? = null,
    @Json(name = "thumbnailUrl")
    val thumbnailUrl: String? = null,
)
