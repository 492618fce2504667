package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * The property is named default_ but maps to the JSON key "default".
 */
data class AiFeatureSmartPromptScheme(
    @JsonFieldName("allowed") val allowed: Boolean? = null,
    @JsonFieldName("default") val default_: Boolean? = null,
    @JsonFieldName("constraints") val constraints: List<Map<String, Any>>? = null,
)
