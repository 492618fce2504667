package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Repeats AiFeatureV1OptionScheme's allowed, required and limit fields, and adds a nullable
 * duration range and start-frame flag.
 */
data class AiFeatureV1MultishotScheme(
    @JsonFieldName(name = "allowed")
    val allowed: Boolean? = null,
    @JsonFieldName(name = "required")
    val required: Boolean? = null,
    @JsonFieldName(name = "limit")
    val limit: Int? = null,
    @JsonFieldName(name = "durationRange")
    val durationRange: AiFeatureV1RangeScheme? = null,
    @JsonFieldName(name = "startFrame")
    val startFrame: Boolean? = null,
)
