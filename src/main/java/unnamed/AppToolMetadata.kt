/*
 * Immutable record of a tool's icon, optional text keys, sort position and optional cost.
 */
package unnamed

data class AppToolMetadata(
    val icon: String,
    val descriptionKey: String?,
    val translationKey: String?,
    val sortOrder: Int,
    val totalCost: Int?,
)
