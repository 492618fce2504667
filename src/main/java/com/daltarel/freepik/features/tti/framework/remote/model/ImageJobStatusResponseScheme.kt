package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

/**
 * Scheme for the job status polling response.
 */
data class ImageJobStatusResponseScheme(
    @Json(name = "status") val status: String,
    @Json(name = "data") val data: ImageJobStatusDataScheme?,
    @Json(name = "error") val error: String?
)
