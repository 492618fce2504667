/*
 * Moshi model for a JSON object whose "attribution" field maps to a nullable
 * AttributionInfoScheme.
 */
package com.daltarel.freepik.data.remote.schemes.attribution

import com.daltarel.freepik.data.remote.freepik.resource.AttributionInfoScheme

import com.squareup.moshi.Json

data class AttributionWrapperScheme(
    @Json(name = "attribution")
    val attribution: AttributionInfoScheme?
)
