/*
 * Holds a row count and a column count as an immutable value.
 */
package unnamed

data class CollectionInfo(
    val rowCount: Int,
    val columnCount: Int
)
