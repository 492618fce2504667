/*
 * Immutable input for an image-expansion request: Base64 seed image, optional mask and raw image,
 * output size, optional per-side padding, image count and optional references.
 */
package unnamed

data class ExpandImageInput(
    val source: EditSource,
    val prompt: String = "",
    val modelSlug: String?,
    val strategy: ExpandStrategy,
    val resolution: String?,
    val seedImageBase64: String,
    val maskPngBase64: String?,
    val rawImageBase64: String?,
    val width: Int,
    val height: Int,
    val padTop: Int?,
    val padBottom: Int?,
    val padLeft: Int?,
    val padRight: Int?,
    val numberOfImages: Int,
    val forceCredits: Boolean?,
    val reusedFamily: String?,
    val folderReference: String?,
)
