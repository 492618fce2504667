/*
 * A use-case category bound by Moshi, where every field is nullable and defaults to null, so
 * absent keys just leave fields null. The datasource filters useCases by version before mapping
 * the category to SectionConfig.
 */
package com.daltarel.freepik.features.home.framework.remote

import com.squareup.moshi.Json

data class UseCaseCategoryScheme(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "buttonAspectRatio")
    val buttonAspectRatio: String? = null,

    @Json(name = "heightScale")
    val heightScale: Float? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "icon")
    val icon: String? = null,

    @Json(name = "useCases")
    val useCases: List<UseCaseScheme>? = null,
)
