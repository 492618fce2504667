package unnamed

/**
 * Template category record; only its templates list may be null.
 */
data class TemplateCategory(
    val id: Int,
    val name: String,
    val slug: String,
    val type: String,
    val templates: List<Template>?,
)
