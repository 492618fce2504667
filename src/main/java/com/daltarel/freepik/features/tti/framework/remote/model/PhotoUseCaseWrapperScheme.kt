/*
 * Moshi maps the ai_recommended and categories keys to lists of use cases and use-case categories;
 * both lists are nullable and default to null.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.daltarel.freepik.features.home.framework.remote.UseCaseCategoryScheme
import com.daltarel.freepik.features.home.framework.remote.UseCaseScheme
import com.squareup.moshi.Json

data class PhotoUseCaseWrapperScheme(
    @Json(name = "ai_recommended") val aiRecommended: List<UseCaseScheme>? = null,
    @Json(name = "categories") val categories: List<UseCaseCategoryScheme>? = null
)
