package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Every key is optional and defaults to null. limit is untyped, and requiredWith appears both here
 * and inside constraints, so callers may need to check both.
 */
data class VideoModifyReferenceSlotScheme(
    @JsonFieldName(name = "type")
    val type: String? = null,
    @JsonFieldName(name = "assetType")
    val assetType: String? = null,
    @JsonFieldName(name = "allowed")
    val allowed: Boolean? = null,
    @JsonFieldName(name = "required")
    val required: Boolean? = null,
    @JsonFieldName(name = "limit")
    val limit: Any? = null,
    @JsonFieldName(name = "position")
    val position: VideoModifyReferencePositionScheme? = null,
    @JsonFieldName(name = "constraints")
    val constraints: VideoModifyReferenceConstraintsScheme? = null,
    @JsonFieldName(name = "requiredWith")
    val requiredWith: List<String>? = null,
)
