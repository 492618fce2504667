/*
 * Start and end of the trim window, sent as JSON numbers.
 */
package com.daltarel.freepik.features.ctv.framework.remote.scheme

import com.squareup.moshi.Json

data class TrimVideoScheme(
    @Json(name = "startTime")
    val startTime: Double,
    @Json(name = "endTime")
    val endTime: Double
)
