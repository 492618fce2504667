package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field may be absent, and StyleInfoScheme reads each through null-safe fallbacks.
 */
data class StyleExternalInfoScheme(
    @JsonFieldName("creator")
    val creator: StyleCreatorScheme?,
    @JsonFieldName("created_at")
    val createdAt: String?,
    @JsonFieldName("usage_count")
    val usageCount: Long?,
)
