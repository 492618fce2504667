package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * All fields default to null, so a missing JSON key yields null. The key "previewUrl" fills the
 * property preview.
 */
data class BackgroundScheme(
    @JsonFieldName(name = "type") val type: String? = null,
    @JsonFieldName(name = "url") val url: String? = null,
    @JsonFieldName(name = "previewUrl") val preview: String? = null,
)
