/*
 * Plain value pair of a color string and a URL.
 */
package unnamed

data class SubcategoryPreview(
    val color: String,
    val url: String
)
