/*
 * Immutable pair holding a style text and a description text.
 */
package unnamed

data class ImageOutput(
    val style: String,
    val description: String,
)
