/*
 * Describes one effects tab: its identity, name, optional type and mode, and its effect lists.
 */
package unnamed

data class ImageEffectsTabsView(
    val id: String,
    val name: String,
    val type: String?,
    val mode: String?,
    val selectedEffects: List<ImageEffectItem>?,
    val effects: List<ImageEffectItem>,
)
