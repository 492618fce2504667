package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Both are plain strings that default to null when the key is omitted.
 */
data class AiFreeConditionScheme(
    @JsonFieldName(name = "field")
    val field: String? = null,
    @JsonFieldName(name = "value")
    val value: String? = null,
)
