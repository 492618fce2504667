package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Every flag is nullable; null means the key was absent, not false.
 */
data class AiFeatureV1KeyframeDetailScheme(
    @field:JsonFieldName("allowed") val allowed: Boolean? = null,
    @field:JsonFieldName("required") val required: Boolean? = null,
    @field:JsonFieldName("requiresStartFrame") val requiresStartFrame: Boolean? = null,
)
