/*
 * Value object with the inputs of a restyle render: model, seed, size, seed image, credit flag,
 * and optional style, palette and folder.
 */
package unnamed

data class RenderRestyleCommand(
    val modelSlug: String,
    val family: String,
    val seed: Int,
    val width: Int,
    val height: Int,
    val seedImageRef: String,
    val forceCredits: Boolean,
    val previous: Long,
    val style: GenerationSettings?,
    val palette: ColorPalette?,
    val folderReference: String?,
)
