package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Sizes and durations are Long, the other bounds Int. Each property reads the JSON key named in
 * its annotation and defaults to null. Callers therefore have to handle null for any bound the
 * payload leaves out.
 */
data class AiFeatureV1VideoConstraintsScheme(
    @JsonFieldName(name = "maxSize")
    val maxSize: Long? = null,
    @JsonFieldName(name = "maxCount")
    val maxCount: Int? = null,
    @JsonFieldName(name = "minDuration")
    val minDuration: Long? = null,
    @JsonFieldName(name = "maxDuration")
    val maxDuration: Long? = null,
    @JsonFieldName(name = "maxDurationDelta")
    val maxDurationDelta: Long? = null,
    @JsonFieldName(name = "minResolution")
    val minResolution: Int? = null,
    @JsonFieldName(name = "maxResolution")
    val maxResolution: Int? = null,
    @JsonFieldName(name = "minWidth")
    val minWidth: Int? = null,
    @JsonFieldName(name = "maxWidth")
    val maxWidth: Int? = null,
    @JsonFieldName(name = "minHeight")
    val minHeight: Int? = null,
    @JsonFieldName(name = "maxHeight")
    val maxHeight: Int? = null,
    @JsonFieldName(name = "minFps")
    val minFps: Int? = null,
    @JsonFieldName(name = "maxFps")
    val maxFps: Int? = null,
)
