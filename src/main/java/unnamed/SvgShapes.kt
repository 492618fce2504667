/*
 * Value holder for a drawing's width, height and polygon list.
 */
package unnamed

data class SvgShapes(
    val width: Float,
    val height: Float,
    val polygons: List<AverageHolder>
)
