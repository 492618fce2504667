/*
 * Prompt template whose is_premium and is_featured flags are read as integers rather than
 * booleans; styles is a nullable string-to-string map, null by default.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

data class PromptTemplateScheme(
    val title: String,
    val prompt: String,
    val image: String,
    @param:Json(name = "is_premium") val isPremium: Int,
    @param:Json(name = "is_featured") val isFeatured: Int,
    val styles: Map<String, String>? = null
)
