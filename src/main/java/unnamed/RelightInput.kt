/*
 * Bundles the inputs of one relight request. The mode defaults to SETTINGS, and the transfer image
 * and folder reference default to null.
 */
package unnamed

data class RelightInput(
    val source: EditSource,
    val mode: RelightMode = RelightMode.SETTINGS,
    val lights: List<RelightLight>,
    val transferImage: String? = null,
    val numberOfImages: Int,
    val resolution: String,
    val forceCredits: Boolean?,
    val reusedFamily: String?,
    val folderReference: String? = null
)
