/*
 * Position values are untyped JSON, so Moshi hands numbers back as Double.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

data class VideoModifyReferencePositionScheme(
    @Json(name = "values")
    val values: List<Any>? = null,
)
