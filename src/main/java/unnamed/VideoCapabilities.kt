package unnamed

import android.util.Range

/**
 * Describes a codec's size and bitrate limits. The range getters may return null, so callers must
 * handle a missing range.
 */
interface VideoCapabilities {

    /**
     * Returns the range of supported video widths.
     *
     * @return the range of supported video widths.
     */
    public val supportedWidths: Range<Int>?

    /**
     * Returns the range of supported video heights (in pixels).
     *
     * @return the range of supported video heights (in pixels).
     */
    public val supportedHeights: Range<Int>?

    /**
     * Returns the alignment requirement for width (in pixels).
     *
     * @return the width alignment requirement (in pixels).
     */
    public val widthAlignment: Int

    /**
     * Returns the alignment requirement for height (in pixels).
     *
     * @return the height alignment requirement (in pixels).
     */
    public val heightAlignment: Int

    /**
     * Returns the range of supported bitrates (in bits/second).
     *
     * @return the range of supported bitrates (in bits/second).
     */
    public val bitrateRange: Range<Int>?


    /**
     * Returns the range of supported video heights (in pixels) for a given `width`.
     *
     * @param width the width (in pixels).
     * @return the range of supported video heights (in pixels).
     */
    public fun getSupportedHeightsFor(width: Int): Range<Int>?

    /**
     * Returns the range of supported video widths for a given `height`.
     *
     * @param height the height (in pixels).
     * @return the range of supported video widths.
     */
    public fun getSupportedWidthsFor(height: Int): Range<Int>?

    /**
     * Returns whether the given `width` and `height` combination is supported.
     *
     * @param width  the width (in pixels).
     * @param height the height (in pixels).
     * @return `true` if the size is supported.
     */
    public fun isSizeSupported(width: Int, height: Int): Boolean

    /**
     * Returns whether the given `width` and `height` combination is supported, or, when
     * [isRotationAllowed] is `true`, the combination with width and height swapped.
     *
     * @param width  the width (in pixels).
     * @param height the height (in pixels).
     * @return `true` if the size is supported in either orientation.
     */
    public fun isSizeSupportedAnyOrientation(width: Int, height: Int): Boolean {
        // && binds tighter than ||, so the swapped size is checked only when rotation is allowed.
        // For example, 1080x1920 against a codec that supports only 1920x1080 passes only if
        // isRotationAllowed is true.
        return isSizeSupported(width, height) ||
                isRotationAllowed && isSizeSupported(height, width)
    }

    /**
     * Returns whether width and height may be swapped when checking a size.
     */
    public val isRotationAllowed: Boolean

    /**
     * May return null for a codec name it cannot describe.
     */
    public fun interface VideoCapabilitiesFactory {
        public fun create(
            codecName: String
        ): VideoCapabilities?
    }
}
