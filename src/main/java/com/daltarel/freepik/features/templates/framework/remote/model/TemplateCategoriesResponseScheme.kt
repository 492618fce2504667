/*
 * Converts the decoded category list envelope into domain categories and ignores its pagination
 * links.
 */
package com.daltarel.freepik.features.templates.framework.remote.model

import com.squareup.moshi.Json
import unnamed.TemplateCategory

/**
 * DTO for template categories response.
 */
data class TemplateCategoriesResponseScheme(
    @Json(name = "data") val data: List<TemplateCategoryScheme>? = null,
    @Json(name = "links") val links: TemplatePaginationLinksScheme? = null,
) {

    fun toDomain(): List<TemplateCategory> {
        // A missing data array gives an empty list, and entries whose conversion yields null are
        // dropped.
        return data?.mapNotNull { it.toDomain() } ?: emptyList()
    }
}
