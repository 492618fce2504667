package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Both fields default to null, so values can be absent, not only empty.
 */
data class AiFeatureVariantGroupScheme(
    @JsonFieldName(name = "key")
    val key: String? = null,
    @JsonFieldName(name = "values")
    val values: List<AiFeatureVariantScheme>? = null,
)
