/*
 * Moshi request body naming a path, an optional crc32c checksum and a final flag.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json

data class VerifyTemporalUploadRequestScheme(
    @Json(name = "path") val path: String,
    @Json(name = "crc32c") val crc32c: String?,
    @Json(name = "final") val `final`: Boolean,
)
