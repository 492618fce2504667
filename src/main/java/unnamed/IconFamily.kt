/*
 * Immutable record of an icon family holding its numeric id, name and total count.
 */
package unnamed

data class IconFamily(
    val id: Int,
    val name: String,
    val total: Int
)
