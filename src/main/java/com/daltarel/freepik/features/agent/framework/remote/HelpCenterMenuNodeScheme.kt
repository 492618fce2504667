/*
 * Mirrors one help-center menu tree node and flattens it depth-first, in child order, into
 * HelpCenterArticle values.
 */
package com.daltarel.freepik.features.agent.framework.remote

import unnamed.HelpCenterArticle

data class HelpCenterMenuNodeScheme(
    val type: String? = null,
    val title: String? = null,
    val slug: String? = null,
    val section: String? = null,
    val children: List<HelpCenterMenuNodeScheme>? = null,
) {
    // Non-article nodes collect the articles of their children recursively
    fun articles(): List<HelpCenterArticle> {
        // Any type other than exactly "article", null included, counts as a container, and its own
        // title and slug are ignored.
        if (type != ARTICLE) {
            return (children ?: emptyList())
                .flatMap { child -> child.articles() }
        }
        // An article node lacking a title, slug or section yields nothing instead of failing.
        val articleTitle = title ?: return emptyList()
        val articleSlug = slug ?: return emptyList()
        val sectionSlug = section ?: return emptyList()
        // Blank strings are rejected too, so a section of " " drops the article.
        if (articleTitle.isBlank() || articleSlug.isBlank() || sectionSlug.isBlank()) return emptyList()
        return listOf(
            HelpCenterArticle(
                section = HelpCenterArticle.Section.Slug(sectionSlug),
                slug = articleSlug,
                title = articleTitle,
            ),
        )
    }

    private companion object {
        const val ARTICLE = "article"
    }
}
