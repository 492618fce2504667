/*
 * Moshi envelope around brand kit detail; data is null when the key is missing.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json

data class BrandKitDetailResponseScheme(
    @Json(name = "data")
    val data: BrandKitDetailScheme? = null,
)
