package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Bounds are typed Any?, so callers must check their runtime type first.
 */
data class AiFeatureV1RangeScheme(
    @JsonFieldName(name = "min")
    val min: Any? = null,
    @JsonFieldName(name = "max")
    val max: Any? = null,
)
