package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields default to null, so sortOrder and totalCost may be absent rather than zero.
 */
data class AppToolMetadataScheme(
    @JsonFieldName(name = "icon") val icon: String? = null,
    @JsonFieldName(name = "description_key") val descriptionKey: String? = null,
    @JsonFieldName(name = "translation_key") val translationKey: String? = null,
    @JsonFieldName(name = "sort_order") val sortOrder: Int? = null,
    @JsonFieldName(name = "total_cost") val totalCost: Int? = null,
)
