package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Every flag is nullable; null means the key was absent, not false.
 */
data class AiFeatureV1KeyframeDetailScheme(
    @JsonFieldName("allowed") val allowed: Boolean? = null,
    @JsonFieldName("required") val required: Boolean? = null,
    @JsonFieldName("requiresStartFrame") val requiresStartFrame: Boolean? = null,
)
