/*
 * Int values for icon, title and description, an optional top image, and a flag for my creations.
 */
package unnamed

data class ImageSelectorView(
    val icon: Int,
    val title: Int,
    val description: Int,
    val topImage: Int?,
    val enableMyCreations: Boolean,
)
