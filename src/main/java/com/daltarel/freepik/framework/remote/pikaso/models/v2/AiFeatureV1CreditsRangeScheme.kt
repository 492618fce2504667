package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Either bound may be absent, and nothing here requires min ≤ max.
 */
data class AiFeatureV1CreditsRangeScheme(
    @JsonFieldName("min") val min: Int? = null,
    @JsonFieldName("max") val max: Int? = null,
)
