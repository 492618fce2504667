/*
 * Moshi model for the requiredWith names; null when the key is missing.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

data class VideoModifyReferenceConstraintsScheme(
    @Json(name = "requiredWith")
    val requiredWith: List<String>? = null,
)
