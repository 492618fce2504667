/*
 * Holds the playback progress decoded from JSON, where each field defaults to null when its key is
 * absent.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

data class OriginalVideoProgressScheme(
    @Json(name = "seconds") val seconds: Int? = null,
    @Json(name = "percent") val percent: Double? = null,
    @Json(name = "completed") val completed: Boolean? = null,
    @Json(name = "updatedAt") val updatedAt: String? = null,
)
