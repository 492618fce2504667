/*
 * Four per-side padding amounts, in the order top, bottom, left, right.
 */
package unnamed

data class ExpandPads(
    val top: Int,
    val bottom: Int,
    val left: Int,
    val right: Int
)
