/*
 * Exposes zoom ratios as Dimensions2 values: start is the maximum, end is the minimum, and spacing
 * is the current ratio.
 */
package unnamed

/**
 * Value for the zoom range
 */
data class ZoomValue(
    val zoomRatio: Float,
    val minZoomRatio: Float,
    val maxZoomRatio: Float,
) : Dimensions2 {
    override val start: Float
        get() = maxZoomRatio
    override val end: Float
        get() = minZoomRatio
    override val spacing: Float
        get() = zoomRatio
}
