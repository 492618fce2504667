/*
 * Moshi model of the usage figures nested inside UnlimitedStatusScheme.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

/**
 * The numeric fields are nullable but default to zero, while metric defaults to null.
 */
data class UnlimitedUsageScheme(
    @Json(name = "current")
    val current: Int? = 0,

    @Json(name = "limit")
    val limit: Int? = 0,

    @Json(name = "percent")
    val percent: Double? = 0.0,

    @Json(name = "metric")
    val metric: String? = null
)
