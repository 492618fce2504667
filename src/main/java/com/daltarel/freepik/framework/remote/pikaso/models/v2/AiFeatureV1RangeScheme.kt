/*
 * Holds min and max bounds read from JSON.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * Because the bounds are typed Any?, Moshi decodes numeric bounds as Double.
 */
data class AiFeatureV1RangeScheme(
    @Json(name = "min")
    val min: Any? = null,
    @Json(name = "max")
    val max: Any? = null,
)
