/*
 * Holds a category's name, URL, slug and a preview URL that may be null.
 */
package unnamed

data class Category(
    val name: String,
    val url: String,
    val slug: String,
    val previewUrl: String?
)
