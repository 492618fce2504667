package unnamed

/**
 * The sliders of the background adjust panel. Values run from 0 to [maxValue]; brightness and
 * contrast are neutral at 100, the others at 0.
 */
enum class AdjustType(val maxValue: Int) {
    BLUR(100),
    GRAYSCALE(100),
    SEPIA(100),
    BRIGHTNESS(200),
    CONTRAST(200);

    /** The value that leaves the background unchanged. */
    fun defaultValue(): Int = when (this) {
        BRIGHTNESS, CONTRAST -> 100
        BLUR, GRAYSCALE, SEPIA -> 0
    }
}
