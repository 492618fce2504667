/*
 * Moshi response model saying whether the item exists (false by default), with an optional
 * integrity string.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json

data class VerifyTemporalUploadResponseScheme(
    @Json(name = "exists") val exists: Boolean = false,
    @Json(name = "integrity") val integrity: String? = null,
)
