/*
 * Describes a collection preview: its id, optional name and thumbnail, and item total.
 */
package unnamed

data class StockCollectionPreview(
    val id: String,
    val name: String?,
    val thumbnailUrl: String?,
    val total: Int
)
