/*
 * Flattens a nested legal menu tree into remote legal pages by recursing depth-first through
 * non-page nodes.
 */
package com.daltarel.freepik.features.agent.framework.remote

import unnamed.LegalPage

data class LegalMenuNodeScheme(val type: String? = null,
                               val title: String? = null,
                               val slug: String? = null,
                               val children: List<LegalMenuNodeScheme>? = null) {
    fun pages(): List<LegalPage> {
        // Any type other than the page constant, null included, just collects its children's pages
        // in order.
        if (type != PAGE) return children.orEmpty().flatMap { it.pages() }
        // A page node ignores its own children and is dropped when its title or slug is blank.
        return if (title.isNullOrBlank() || slug.isNullOrBlank()) emptyList()
        else listOf(LegalPage(LegalPage.Kind.Remote, slug, title))
    }

    companion object {
        @Deprecated("")
        private const val PAGE = "page"
    }
}
