package com.daltarel.freepik.features.categories.framework.remote.model

import unnamed.JsonFieldName

/**
 * previewUrl is read from the JSON field preview_url and may be null.
 */
data class CategoryScheme(
    val name: String,
    val url: String,
    val slug: String,
    @JsonFieldName(name = "preview_url") val previewUrl: String?
)
