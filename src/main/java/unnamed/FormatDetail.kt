/*
 * Immutable value pairing an id and name with total and size counts.
 */
package unnamed

data class FormatDetail(
    val id: Int,
    val name: String,
    val total: Int,
    val size: Int
)
