/*
 * Decodes an option's allowed and required flags and its limit from JSON, and absent keys stay
 * null.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

data class AiFeatureV1OptionScheme(
    @Json(name = "allowed")
    val allowed: Boolean? = null,
    @Json(name = "required")
    val required: Boolean? = null,
    @Json(name = "limit")
    val limit: Int? = null,
)
