package unnamed

/**
 * Defines zoom properties
 */
interface ZoomRange {
    /**
     * Minimum zoom ratio
     */
    val minZoomRatio: Float

    /**
     * Maximum zoom ratio
     */
    val maxZoomRatio: Float

    /**
     * Defaults to false, so an implementation must override it to report zoom.
     */
    val isZoomAvailable: Boolean
        get() = false
}
