/*
 * Presents the delegate's video capabilities with width and height swapped. Each width query
 * returns the delegate's height answer and the reverse, and size checks pass the arguments in
 * swapped order. Bitrate and rotation pass through unchanged.
 */
package unnamed

class ValidatedCapabilities(
    val delegate: VideoCapabilities,
) : VideoCapabilities {
    init {
        // Construction throws IllegalArgumentException unless the delegate allows rotation.
        require(delegate.isRotationAllowed())
    }

    override fun isRotationAllowed() = delegate.isRotationAllowed()

    override fun getSupportedWidthsFor(height: Int) = delegate.getSupportedHeightsFor(height)

    override fun getHeightAlignment() = delegate.getWidthAlignment()

    /**
     * For example, isSizeSupported(1920, 1080) asks the delegate about width 1080 and height 1920.
     */
    override fun isSizeSupported(width: Int, height: Int) = delegate.isSizeSupported(height, width)

    override fun isSizeSupportedAnyOrientation(width: Int, height: Int) =
        delegate.isSizeSupportedAnyOrientation(height, width)

    override fun getWidthAlignment() = delegate.getHeightAlignment()

    override fun getSupportedWidths() = delegate.getSupportedHeights()

    override fun getSupportedHeightsFor(width: Int) = delegate.getSupportedWidthsFor(width)

    override fun getSupportedHeights() = delegate.getSupportedWidths()

    override fun getBitrateRange() = delegate.getBitrateRange()
}
