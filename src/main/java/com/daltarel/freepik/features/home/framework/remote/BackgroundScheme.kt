package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * All fields default to null, so a missing JSON key yields null. The key "previewUrl" fills the
 * property preview.
 */
data class BackgroundScheme(
    @field:JsonFieldName(name = "type") val type: String? = null,
    @field:JsonFieldName(name = "url") val url: String? = null,
    @field:JsonFieldName(name = "previewUrl") val preview: String? = null,
)
