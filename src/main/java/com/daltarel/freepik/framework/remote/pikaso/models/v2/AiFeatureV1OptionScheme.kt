package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Every field is nullable, so an absent limit is null, not zero.
 */
data class AiFeatureV1OptionScheme(
    @JsonFieldName(name = "allowed")
    val allowed: Boolean? = null,
    @JsonFieldName(name = "required")
    val required: Boolean? = null,
    @JsonFieldName(name = "limit")
    val limit: Int? = null,
)
