/*
 * Holds the tool_metadata object nested inside an app detail response.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

/**
 * All fields default to null, so an empty object decodes to an instance with nothing set.
 */
data class AppToolMetadataScheme(
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "description_key") val descriptionKey: String? = null,
    @Json(name = "translation_key") val translationKey: String? = null,
    @Json(name = "sort_order") val sortOrder: Int? = null,
    @Json(name = "total_cost") val totalCost: Int? = null,
)
