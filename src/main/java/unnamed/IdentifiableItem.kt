/*
 * Closed set of items sharing a string id: an image with optional source references, or a
 * character with a model id and image ids.
 */
package unnamed

sealed interface IdentifiableItem {
    val id: String

    data class Image(
        override val id: String,
        val creationSqid: String?,
        val sourceUrl: String?,
    ) : IdentifiableItem

    data class Character(
        override val id: String,
        val modelId: Int,
        val name: String,
        val imageIds: List<Int> = emptyList()
    ) : IdentifiableItem
}
