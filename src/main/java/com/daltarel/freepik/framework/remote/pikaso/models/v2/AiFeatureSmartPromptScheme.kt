/*
 * Moshi model of smart-prompt settings for a feature.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * The JSON key "default" is read into default_, and constraints arrive as untyped maps.
 */
data class AiFeatureSmartPromptScheme(
    @Json(name = "allowed") val allowed: Boolean? = null,
    @Json(name = "default") val default_: Boolean? = null,
    @Json(name = "constraints") val constraints: List<Map<String, Any>>? = null,
)
