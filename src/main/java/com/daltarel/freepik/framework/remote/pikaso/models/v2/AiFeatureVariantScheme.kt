package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * primary is a nullable Boolean, so a missing key stays distinct from false.
 */
data class AiFeatureVariantScheme(
    @field:JsonFieldName(name = "feature")
    val feature: String? = null,
    @field:JsonFieldName(name = "label")
    val label: String? = null,
    @field:JsonFieldName(name = "primary")
    val primary: Boolean? = null,
)
