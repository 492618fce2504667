/*
 * Groups categories under a topic; Moshi reads that list from the JSON key items.
 */
package com.daltarel.freepik.features.categories.framework.remote.model

import com.squareup.moshi.Json

data class CategoryTopicScheme(
    val type: String,
    val topic: String,
    @Json(name = "items") val categories: List<CategoryScheme>
)
