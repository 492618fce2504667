package com.daltarel.freepik.features.templates.framework.remote.model

import unnamed.TemplateCategory
import unnamed.vx6

/**
 * Individual template category item.
 */
data class TemplateCategoryScheme(
    @vx6(name = "id") val id: Int? = null,
    @vx6(name = "name") val name: String? = null,
    @vx6(name = "slug") val slug: String? = null,
    @vx6(name = "type") val type: String? = null,
    @vx6(name = "templates") val templates: List<TemplateScheme>? = null,
) {
    fun toDomain(): TemplateCategory {
        return TemplateCategory(
            id = id ?: 0,
            name = name ?: "",
            slug = slug ?: "",
            type = type ?: "",
            templates = templates?.mapNotNull { it.toDomain() },
        )
    }
}
