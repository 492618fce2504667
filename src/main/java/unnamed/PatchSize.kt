/*
 * Holds an integer width and height with data-class equality.
 */
package unnamed

data class PatchSize(
    val width: Int,
    val height: Int,
)
