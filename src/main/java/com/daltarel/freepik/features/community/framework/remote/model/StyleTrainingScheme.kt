package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields may be absent, and defaultScale uses a camelCase JSON key.
 */
data class StyleTrainingScheme(
    @JsonFieldName("status")
    val status: String?,
    @JsonFieldName("defaultScale")
    val defaultScale: Int?,
    @JsonFieldName("quality")
    val quality: String?,
)
