package unnamed

/** One page of templates and whether another follows. */
data class TemplatePage(
    val templates: List<Template>,
    val hasNextPage: Boolean,
)
