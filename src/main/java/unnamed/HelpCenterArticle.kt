package unnamed

/** An article of the agent help centre menu. */
data class HelpCenterArticle(
    val section: Section,
    val slug: String,
    val title: String,
) {
    sealed interface Section {
        data class Slug(val value: String) : Section
    }
}
