/*
 * Holds an edit image's width and height as one value with equality.
 */
package unnamed

data class EditImageSize(
    val width: Int,
    val height: Int
)
