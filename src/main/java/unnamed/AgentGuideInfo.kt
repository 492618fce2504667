package unnamed

/**
 * The agent guide's content: the help-center articles and the legal pages of the user's language
 * (AgentGuideEndpoints' menus), as links to their pages on the site.
 */
data class AgentGuideInfo(
    val articles: List<HelpCenterArticle> = emptyList(),
    val legal: List<LegalPage> = emptyList(),
) {
    /** Articles first, then legal pages, in menu order. */
    val links: List<LinkItem>
        get() = articles.map { article ->
            val section = (article.section as HelpCenterArticle.Section.Slug).value
            LinkItem(article.slug, article.title, "$SITE_URL/help-center/$section/${article.slug}")
        } + legal.map { page -> LinkItem(page.slug, page.title, "$SITE_URL/legal/${page.slug}") }

    companion object {
        /** The site whose session the web tools share (WebViewCookieSync's cookie domain). */
        const val SITE_URL = "https://www.studio.example"
    }
}
