/*
 * Bundles the inputs for restyling an image; every field except source is nullable.
 */
package unnamed

data class RestyleImageInput(
    val source: EditSource,
    val style: GenerationSettings?,
    val palette: ColorPalette?,
    val forceCredits: Boolean?,
    val reusedFamily: String?,
    val folderReference: String?,
)
