package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Sizes and durations are Long, the other bounds Int. Each property reads the JSON key named in
 * its annotation and defaults to null. Callers therefore have to handle null for any bound the
 * payload leaves out.
 */
data class AiFeatureV1VideoConstraintsScheme(
    @field:JsonFieldName(name = "maxSize")
    val maxSize: Long? = null,
    @field:JsonFieldName(name = "maxCount")
    val maxCount: Int? = null,
    @field:JsonFieldName(name = "minDuration")
    val minDuration: Long? = null,
    @field:JsonFieldName(name = "maxDuration")
    val maxDuration: Long? = null,
    @field:JsonFieldName(name = "maxDurationDelta")
    val maxDurationDelta: Long? = null,
    @field:JsonFieldName(name = "minResolution")
    val minResolution: Int? = null,
    @field:JsonFieldName(name = "maxResolution")
    val maxResolution: Int? = null,
    @field:JsonFieldName(name = "minWidth")
    val minWidth: Int? = null,
    @field:JsonFieldName(name = "maxWidth")
    val maxWidth: Int? = null,
    @field:JsonFieldName(name = "minHeight")
    val minHeight: Int? = null,
    @field:JsonFieldName(name = "maxHeight")
    val maxHeight: Int? = null,
    @field:JsonFieldName(name = "minFps")
    val minFps: Int? = null,
    @field:JsonFieldName(name = "maxFps")
    val maxFps: Int? = null,
)
