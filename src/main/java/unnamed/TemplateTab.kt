package unnamed

/**
 * A tab of the template selector: the fixed tabs first, then one per template category. [id] keys
 * the tab's page; [categorySlug] and [source] tell the page what to load.
 */
data class TemplateTab(
    val id: String,
    val title: String,
    val categorySlug: String,
    val type: Type,
) {
    /** The kind of tab, and which list its page loads. The "new" tab is loaded as a category. */
    enum class Type(val source: TabSource) {
        MY_TEMPLATES(TabSource.MINE),
        ALL(TabSource.ALL),
        NEW(TabSource.CATEGORY),
        FEATURED(TabSource.FEATURED),
        CATEGORY(TabSource.CATEGORY),
    }

    val source: TabSource get() = type.source
}
