package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * Every field defaults to null so partial payloads still parse. The datasource treats a null
 * useCases as an empty list.
 */
data class UseCaseCategoryScheme(
    @JsonFieldName("id")
    val id: String? = null,

    @JsonFieldName("name")
    val name: String? = null,

    @JsonFieldName("buttonAspectRatio")
    val buttonAspectRatio: String? = null,

    @JsonFieldName("heightScale")
    val heightScale: Float? = null,

    @JsonFieldName("description")
    val description: String? = null,

    @JsonFieldName("icon")
    val icon: String? = null,

    @JsonFieldName("useCases")
    val useCases: List<UseCaseScheme>? = null,
)
