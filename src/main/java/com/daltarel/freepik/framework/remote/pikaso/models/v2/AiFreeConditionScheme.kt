/*
 * Moshi model pairing a field name with a string value.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * Both fields default to null.
 */
data class AiFreeConditionScheme(
    @Json(name = "field")
    val field: String? = null,
    @Json(name = "value")
    val value: String? = null,
)
