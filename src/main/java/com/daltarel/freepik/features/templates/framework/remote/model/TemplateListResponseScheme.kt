/*
 * Turns one decoded page of templates into a domain page holding the parsed items and whether more
 * pages exist.
 */
package com.daltarel.freepik.features.templates.framework.remote.model

import com.squareup.moshi.Json
import unnamed.TemplatePage

/**
 * Paginated response envelope for template lists.
 */
data class TemplateListResponseScheme(
    @Json(name = "data") val data: List<TemplateScheme>? = null,
    @Json(name = "links") val links: TemplatePaginationLinksScheme? = null,
) {
    fun toDomain(): TemplatePage {
        val templates = data?.mapNotNull { it.toDomain() } ?: emptyList()
        // Only the presence of a next link counts, and its URL is not kept.
        val hasNextPage = links?.next != null
        return TemplatePage(
            templates = templates,
            hasNextPage = hasNextPage,
        )
    }
}
