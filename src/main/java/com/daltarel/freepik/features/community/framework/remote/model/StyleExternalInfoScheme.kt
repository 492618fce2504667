package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json

/**
 * Every field may be absent, and StyleInfoScheme reads each through null-safe fallbacks.
 */
data class StyleExternalInfoScheme(
    @Json(name = "creator")
    val creator: StyleCreatorScheme?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "usage_count")
    val usageCount: Long?,
)
