/*
 * Moshi model of keyframe rules, holding three optional flags.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * When a key is absent from the JSON, the matching flag stays null rather than false.
 */
data class AiFeatureV1KeyframeDetailScheme(
    @Json(name = "allowed") val allowed: Boolean? = null,
    @Json(name = "required") val required: Boolean? = null,
    @Json(name = "requiresStartFrame") val requiresStartFrame: Boolean? = null,
)
