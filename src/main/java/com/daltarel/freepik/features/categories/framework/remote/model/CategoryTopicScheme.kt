package com.daltarel.freepik.features.categories.framework.remote.model

import unnamed.JsonFieldName

/**
 * categories is read from the JSON field named items.
 */
data class CategoryTopicScheme(
    val type: String,
    val topic: String,
    @JsonFieldName(name = "items") val categories: List<CategoryScheme>
)
