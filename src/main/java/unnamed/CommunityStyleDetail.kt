/*
 * Immutable record of one community style and its display flags.
 */
package unnamed

data class CommunityStyleDetail(
    val id: Int,
    val identifier: String,
    val name: String,
    val preview: String,
    val premium: Boolean,
    val isFavorited: Boolean,
    val isLora: Boolean,
)
