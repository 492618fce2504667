package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Null when absent. The slot scheme also carries its own requiredWith list.
 */
data class VideoModifyReferenceConstraintsScheme(
    @JsonFieldName(name = "requiredWith")
    val requiredWith: List<String>? = null,
)
