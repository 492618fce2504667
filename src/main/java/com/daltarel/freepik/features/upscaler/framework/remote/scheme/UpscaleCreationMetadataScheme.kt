/*
 * Moshi maps the nested metadata JSON object of an upscale creation onto this class.
 */
package com.daltarel.freepik.features.upscaler.framework.remote.scheme

import com.squareup.moshi.Json

data class UpscaleCreationMetadataScheme(
    @Json(name = "jobId") val jobId: String? = null,
    @Json(name = "scale") val scale: String? = null,
    @Json(name = "expectTime") val expectTime: Int? = null,
)
