/*
 * Moshi maps one upscale preset JSON object here, keeping its data object as an untyped
 * string-keyed map.
 */
package com.daltarel.freepik.features.upscaler.framework.remote.scheme

import com.squareup.moshi.Json

data class UpscalePresetScheme(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "data") val data: Map<String, Any>? = null,
    @Json(name = "isOwner") val isOwner: Boolean? = null,
)
