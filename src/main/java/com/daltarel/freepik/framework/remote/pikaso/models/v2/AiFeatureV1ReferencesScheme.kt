/*
 * Moshi model for the reference options of a feature; every field is nullable with a null default,
 * so keys missing from the JSON become null.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * Nothing here links limit to limitWithVideo or allowVideo.
 */
data class AiFeatureV1ReferencesScheme(
    @Json(name = "allowed")
    val allowed: Boolean? = null,
    @Json(name = "required")
    val required: Boolean? = null,
    @Json(name = "limit")
    val limit: Int? = null,
    @Json(name = "limitWithVideo")
    val limitWithVideo: Int? = null,
    @Json(name = "allowVideo")
    val allowVideo: Boolean? = null,
)
