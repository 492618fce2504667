/*
 * Holds one integer inset per edge: left, top, right and bottom.
 */
package unnamed

data class InsetsValues(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
