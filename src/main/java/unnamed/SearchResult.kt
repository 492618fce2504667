/*
 * Holds one search hit's id, title, link, license, preview, type, author and flags; equality
 * compares every field.
 */
package unnamed

data class SearchResult(
    val id: Int,
    val title: String,
    val url: String,
    val license: String,
    val isNew: Boolean,
    val imagePreviewUrl: ImageModel,
    val imageType: String,
    val author: AuthorModel,
    val aiGenerated: Boolean,
    val isEditable: Boolean
)
