/*
 * Holds one generation request's prompt, size, modifiers, references and timestamp as a data
 * class, so equality and copy() cover every property.
 */
package unnamed

data class ImageGenerationMetadataEntity(
    val id: Long,
    val mode: String,
    val prompt: String,
    val aspectRatio: String,
    val width: Int,
    val height: Int,
    val resolution: String?,
    val modifiers: List<CreationModifier>,
    val references: List<TaggedImageReference>?,
    val cinematographer: CinematographerView?,
    val createdAt: Long
)
