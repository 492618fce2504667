package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json

/**
 * All fields may be absent, and defaultScale uses a camelCase JSON key.
 */
data class StyleTrainingScheme(
    @Json(name = "status")
    val status: String?,
    @Json(name = "defaultScale")
    val defaultScale: Int?,
    @Json(name = "quality")
    val quality: String?,
)
