/*
 * Immutable stock item: id, preview URL, dimensions, premium and AI-generated flags.
 */
package unnamed

data class StockAsset(
    val id: String,
    val previewUrl: String,
    val width: Int,
    val height: Int,
    val isPremium: Boolean,
    val isAiGenerated: Boolean,
)
