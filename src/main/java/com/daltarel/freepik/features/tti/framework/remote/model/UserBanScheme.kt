package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonFieldName

/**
 * Keys annotate constructor parameters here rather than fields; every value is optional and
 * defaults to null.
 */
data class UserBanScheme(
    @param:JsonFieldName(name = "message")
    val message: String? = null,

    @param:JsonFieldName(name = "ban_type")
    val banType: String? = null,

    @param:JsonFieldName(name = "reason")
    val reason: String? = null,

    @param:JsonFieldName(name = "ends_at")
    val endsAt: String? = null
)
