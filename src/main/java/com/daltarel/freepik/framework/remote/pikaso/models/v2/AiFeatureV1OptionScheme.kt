package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Every field is nullable, so an absent limit is null, not zero.
 */
data class AiFeatureV1OptionScheme(
    @field:JsonFieldName(name = "allowed")
    val allowed: Boolean? = null,
    @field:JsonFieldName(name = "required")
    val required: Boolean? = null,
    @field:JsonFieldName(name = "limit")
    val limit: Int? = null,
)
