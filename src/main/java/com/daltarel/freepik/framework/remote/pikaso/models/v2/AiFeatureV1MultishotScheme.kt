/*
 * Decodes multishot rules from JSON: allowed and required flags, a limit, a duration range and a
 * start-frame flag.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * The bounds of durationRange are untyped Any values.
 */
data class AiFeatureV1MultishotScheme(
    @Json(name = "allowed")
    val allowed: Boolean? = null,
    @Json(name = "required")
    val required: Boolean? = null,
    @Json(name = "limit")
    val limit: Int? = null,
    @Json(name = "durationRange")
    val durationRange: AiFeatureV1RangeScheme? = null,
    @Json(name = "startFrame")
    val startFrame: Boolean? = null,
)
