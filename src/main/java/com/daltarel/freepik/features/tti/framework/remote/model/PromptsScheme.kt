/*
 * Holds an optional prompt string per key; Moshi maps the JSON field fast_sd to fastSd.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

internal data class PromptsScheme(
    val sd: String?,
    val flux: String?,
    @Json(
        name = "fast_sd"
    )
    val fastSd: String?,
    val recraft: String?
)
