package unnamed

/** A link of the agent's guide (a help-center article or a legal page): its label and the page it opens. */
data class LinkItem(
    val id: String,
    val label: String,
    val url: String,
)
