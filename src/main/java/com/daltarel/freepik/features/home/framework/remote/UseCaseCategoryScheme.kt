package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * Every field defaults to null so partial payloads still parse. The datasource treats a null
 * useCases as an empty list.
 */
data class UseCaseCategoryScheme(
    @field:JsonFieldName("id")
    val id: String? = null,

    @field:JsonFieldName("name")
    val name: String? = null,

    @field:JsonFieldName("buttonAspectRatio")
    val buttonAspectRatio: String? = null,

    @field:JsonFieldName("heightScale")
    val heightScale: Float? = null,

    @field:JsonFieldName("description")
    val description: String? = null,

    @field:JsonFieldName("icon")
    val icon: String? = null,

    @field:JsonFieldName("useCases")
    val useCases: List<UseCaseScheme>? = null,
)
