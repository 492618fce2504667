/*
 * A pair of float x and y coordinates compared by value.
 */
package unnamed

data class ShapePoint(
    val x: Float,
    val y: Float
)
