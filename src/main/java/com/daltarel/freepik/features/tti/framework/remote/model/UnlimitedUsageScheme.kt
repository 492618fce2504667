package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonFieldName

/**
 * Numbers default to zero but remain nullable, so callers must still handle null.
 */
data class UnlimitedUsageScheme(
    @JsonFieldName(name = "current")
    val current: Int? = 0,

    @JsonFieldName(name = "limit")
    val limit: Int? = 0,

    @JsonFieldName(name = "percent")
    val percent: Double? = 0.0,

    @JsonFieldName(name = "metric")
    val metric: String? = null
)
