/*
 * Moshi model for one reference slot's type, flags, limit, position and constraints; requiredWith
 * appears both here and inside constraints.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * limit is typed Any, so callers must check what JSON type arrived; numbers come as Double.
 */
data class VideoModifyReferenceSlotScheme(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "assetType")
    val assetType: String? = null,
    @Json(name = "allowed")
    val allowed: Boolean? = null,
    @Json(name = "required")
    val required: Boolean? = null,
    @Json(name = "limit")
    val limit: Any? = null,
    @Json(name = "position")
    val position: VideoModifyReferencePositionScheme? = null,
    @Json(name = "constraints")
    val constraints: VideoModifyReferenceConstraintsScheme? = null,
    @Json(name = "requiredWith")
    val requiredWith: List<String>? = null,
)
