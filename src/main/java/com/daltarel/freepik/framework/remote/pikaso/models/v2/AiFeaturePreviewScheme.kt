/*
 * Moshi model pairing optional url and thumbnail strings, both defaulting to null.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

data class AiFeaturePreviewScheme(
    @Json(name = "url") val url: String? = null,
    @Json(name = "thumbnail") val thumbnail: String? = null,
)
