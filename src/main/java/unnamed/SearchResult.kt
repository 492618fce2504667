package unnamed

/**
 * Equality and hashing cover all ten fields, including the nested image and author.
 */
data class SearchResult(
    val id: Int,
    val title: String,
    val url: String,
    val license: String,
    val isNew: Boolean,
    val `image`: ImageInfo,
    val type: String,
    val author: Author,
    val isAiGenerated: Boolean,
    val editable: Boolean
)
