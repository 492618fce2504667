/*
 * Category entry parsed by Moshi; the JSON key preview_url fills the nullable previewUrl field.
 */
package com.daltarel.freepik.features.categories.framework.remote.model

import com.squareup.moshi.Json

data class CategoryScheme(
    val name: String,
    val url: String,
    val slug: String,
    @Json(name = "preview_url") val previewUrl: String?
)
