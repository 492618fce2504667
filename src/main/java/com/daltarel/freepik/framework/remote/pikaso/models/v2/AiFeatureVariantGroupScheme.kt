/*
 * Moshi model pairing a group key with its list of variants.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * Both fields default to null when absent from JSON.
 */
data class AiFeatureVariantGroupScheme(
    @Json(name = "key")
    val key: String? = null,
    @Json(name = "values")
    val values: List<AiFeatureVariantScheme>? = null,
)
