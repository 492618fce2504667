package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * primary is a nullable Boolean, so a missing key stays distinct from false.
 */
data class AiFeatureVariantScheme(
    @JsonFieldName(name = "feature")
    val feature: String? = null,
    @JsonFieldName(name = "label")
    val label: String? = null,
    @JsonFieldName(name = "primary")
    val primary: Boolean? = null,
)
