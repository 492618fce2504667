package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

/**
 * JSON keys come from @Json, so renaming a property keeps the wire format.
 */
data class SaveOriginalVideoProgressBody(
    @Json(name = "seconds") val seconds: Int,
    @Json(name = "durationSeconds") val durationSeconds: Int
)
