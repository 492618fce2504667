package com.daltarel.freepik.features.templates.framework.remote.model

import unnamed.TemplatePage
import unnamed.vx6

/**
 * Paginated response envelope for template lists.
 */
data class TemplateListResponseScheme(
    @vx6(name = "data") val data: List<TemplateScheme>? = null,
    @vx6(name = "links") val links: TemplatePaginationLinksScheme? = null,
) {
    fun toDomain(): TemplatePage {
        val templates = data?.mapNotNull { it.toDomain() } ?: emptyList()
        // Another page is reported whenever a next link is present, whatever its value; a missing
        // links object means no next page.
        val hasNextPage = links?.next != null
        return TemplatePage(
            templates = templates,
            hasNextPage = hasNextPage,
        )
    }
}
