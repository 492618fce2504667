/*
 * Exposes a descriptor's name as the title, and the given metadata under both metadata and
 * rawMetadata.
 */
package unnamed

internal class NamedMetadataItem(private val descriptor: ItemDescriptor, rawMetadata: CameraHolder) :
    ItemWithMetadata {
    override val title: String
        get() = descriptor.name

    override val metadata: CameraHolder =
        rawMetadata

    val rawMetadata: CameraHolder =
        rawMetadata
}
