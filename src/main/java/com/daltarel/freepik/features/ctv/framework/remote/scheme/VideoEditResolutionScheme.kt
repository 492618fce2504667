package com.daltarel.freepik.features.ctv.framework.remote.scheme

import com.squareup.moshi.Json

/**
 * An entry missing either field is dropped from its model's resolutions.
 */
data class VideoEditResolutionScheme(
    @Json(name = "resolution") val resolution: String?,
    @Json(name = "creditsPerSecond") val creditsPerSecond: Int?
)
