/*
 * Describes one edit modifier; type defaults to "character", and both flags default to false.
 */
package unnamed

data class EditModifier(
    val id: Int,
    val key: String,
    val type: String = "character",
    val isLora: Boolean = false,
    val isSref: Boolean = false,
    val images: List<Int>?
)
