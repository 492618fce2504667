package unnamed

/**
 * Plain holder; equality compares all four fields, including preview.
 */
data class Subcategory(
    val name: String,
    val url: String,
    val slug: String,
    val preview: SubcategoryPreview
)
