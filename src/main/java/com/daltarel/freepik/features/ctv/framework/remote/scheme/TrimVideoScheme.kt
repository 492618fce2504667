package com.daltarel.freepik.features.ctv.framework.remote.scheme

import unnamed.JsonFieldName

/**
 * Both bounds are required, with no defaults, unlike the optional request fields.
 */
data class TrimVideoScheme(
    @JsonFieldName(name = "startTime")
    val startTime: Double,
    @JsonFieldName(name = "endTime")
    val endTime: Double
)
