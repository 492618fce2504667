/*
 * Moshi request body carrying a temporal_path and an optional filename as JSON.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json

data class AgentAssetFromTemporalRequestScheme(
    @Json(name = "temporal_path")
    val temporalPath: String,

    @Json(name = "filename")
    val filename: String?,
)
