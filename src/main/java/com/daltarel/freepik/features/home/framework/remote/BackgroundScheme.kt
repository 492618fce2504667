/*
 * Holds background fields parsed by Moshi; the JSON key previewUrl fills preview, and missing keys
 * default to null.
 */
package com.daltarel.freepik.features.home.framework.remote

import com.squareup.moshi.Json

data class BackgroundScheme(
    @Json(name = "type") val type: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "previewUrl") val preview: String? = null,
)
