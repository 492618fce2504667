package com.daltarel.freepik.features.templates.framework.remote.model

import unnamed.TemplateCategory
import unnamed.vx6

/**
 * DTO for template categories response.
 */
data class TemplateCategoriesResponseScheme(
    @vx6(name = "data") val data: List<TemplateCategoryScheme>? = null,
    @vx6(name = "links") val links: TemplatePaginationLinksScheme? = null,
) {

    fun toDomain(): List<TemplateCategory> {
        // A missing data array yields an empty list, not null, so callers never need a null check.
        return data?.mapNotNull { it.toDomain() } ?: emptyList()
    }
}
