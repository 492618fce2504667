/*
 * Contract for items that expose optional metadata and a display title.
 */
package unnamed

interface ItemWithMetadata {

    val metadata: CameraHolder?

    fun displayTitle(): String
}
