/*
 * Holds one decoded JSON payload: Moshi reads the "hero" list into header, and "categories" into
 * categories.
 */
package com.daltarel.freepik.features.home.framework.remote

import com.squareup.moshi.Json

data class UseCaseCategoryWrapperScheme(

    @Json(name = "hero")
    val header: List<UseCaseScheme>? = null,

    @Json(name = "categories")
    val categories: List<UseCaseCategoryScheme>? = null
)
