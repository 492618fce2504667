/*
 * Moshi model of one job modifier; every field is non-null.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

/**
 * isLora decodes as an Int, unlike the Boolean isSref, so its JSON value must be numeric.
 */
data class ImageJobModifierScheme(
    @Json(name = "id") val id: Int,
    @Json(name = "isLora") val isLora: Int,
    @Json(name = "isSref") val isSref: Boolean,
    @Json(name = "key") val key: String,
    @Json(name = "strength") val strength: Int,
    @Json(name = "type") val type: String
)
