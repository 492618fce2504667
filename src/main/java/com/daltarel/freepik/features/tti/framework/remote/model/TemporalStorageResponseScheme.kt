/*
 * Moshi maps each field by explicit JSON name; defaults are false, null and empty string.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

data class TemporalStorageResponseScheme(
    @Json(name ="success")
    val success: Boolean = false,

    @Json(name ="image")
    val image: String? = null,

    @Json(name ="url")
    val url: String = ""
)
