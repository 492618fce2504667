/*
 * Bundles the settings of one image edit; as a data class it compares by value, and references
 * stays a mutable list.
 */
package unnamed

internal data class EditImageInput(
    val source: EditSource,
    val prompt: String,
    val model: EditModel,
    val numberOfImages: Int,
    val resolution: String?,
    val references: ArrayList<String>,
    val forceCredits: Boolean?,
    val reusedFamily: String?,
    val folderReference: String?,
)
