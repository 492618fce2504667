/*
 * Moshi response model holding nullable upload and read URLs, a path and an expiry, each null when
 * absent.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json

data class TemporalUploadUrlResponseScheme(
    @Json(name = "upload_url") val uploadUrl: String? = null,
    @Json(name = "read_url") val readUrl: String? = null,
    @Json(name = "path") val path: String? = null,
    @Json(name = "expires_at") val expiresAt: String? = null,
)
