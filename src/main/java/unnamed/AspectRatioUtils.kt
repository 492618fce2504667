package unnamed

import kotlin.math.abs

/**
 * Utility object for handling aspect ratio operations.
 * Provides common aspect ratios and utility methods for aspect ratio calculations.
 */
object AspectRatioUtils {

    /**
     * List of common aspect ratios used in the application.
     * Each ratio includes the string representation, width, and height.
     */
    val ASPECT_RATIOS = listOf(
        Dimension("1:1", 1024, 1024),   // square
        Dimension("16:9", 1344, 768),    // widescreen
        Dimension("9:16", 768, 1344),    // portrait
        Dimension("4:3", 1024, 768),     // standard
        Dimension("3:4", 768, 1024),     // portrait
        Dimension("3:2", 1216, 832),     // standard
        Dimension("2:3", 832, 1216),     // portrait
        Dimension("21:9", 1536, 656),    // ultrawide
        Dimension("9:21", 656, 1536),    // ultraportrait
        Dimension("4:5", 896, 1120),     // portrait
        Dimension("5:4", 1120, 896)
    )

    /**
     * Default aspect ratio (square 1:1)
     */
    val DEFAULT_ASPECT_RATIO = ASPECT_RATIOS.first()

    /**
     * Parses the aspect ratio string of a [Dimension] into a float value.
     *
     * @param ratio The dimension whose ratio string (e.g., "16:9") is parsed
     * @return The aspect ratio as a float (width/height), or 1 if it can't be parsed
     */
    fun parseAspectRatio(ratio: Dimension): Float {
        // Only the first two parts are read: "1:2:3" parses as 0.5, and "16" without a colon
        // returns 1.
        val parts = ratio.ratio.split(":")
        val width = parts.getOrNull(0)?.toFloatOrNull() ?: return 1f
        val height = parts.getOrNull(1)?.toFloatOrNull() ?: return 1f
        // The ratio comes from the string, not the pixel size: "16:9" gives 1.777..., while 1344 /
        // 768 is 1.75.
        return if (height != 0f) width / height else 1f
    }

    /**
     * Finds the closest aspect ratio to a given width and height.
     *
     * @param width The target width
     * @param height The target height
     * @return The closest aspect ratio from the list
     */
    fun closestAspectRatio(width: Int, height: Int): Dimension {
        // Zero or negative sizes would make the ratio meaningless or divide by zero, so they fall
        // back to 1:1.
        if (width <= 0 || height <= 0) {
            return DEFAULT_ASPECT_RATIO
        }

        val targetRatio = width.toFloat() / height

        // Example: 1920 x 1080 gives 1.777..., which matches "16:9" exactly. On ties, minByOrNull
        // keeps the earlier list entry.
        return ASPECT_RATIOS.minByOrNull { ratio ->
            val parsedValue = parseAspectRatio(ratio)
            abs(parsedValue - targetRatio)
        } ?: DEFAULT_ASPECT_RATIO
    }
}
