/*
 * Maps one decoded category object to a domain category and fills in defaults for absent fields.
 */
package com.daltarel.freepik.features.templates.framework.remote.model

import com.squareup.moshi.Json
import unnamed.TemplateCategory

/**
 * Individual template category item.
 */
data class TemplateCategoryScheme(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "templates") val templates: List<TemplateScheme>? = null,
) {
    /**
     * An absent id becomes 0 and absent text fields become empty strings, but a missing templates
     * array stays null rather than empty.
     */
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
