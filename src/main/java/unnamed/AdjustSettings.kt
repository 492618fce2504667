package unnamed

/** The background adjust panel's values, one per [AdjustType]. */
data class AdjustSettings(
    val blur: Int = AdjustType.BLUR.defaultValue(),
    val grayscale: Int = AdjustType.GRAYSCALE.defaultValue(),
    val sepia: Int = AdjustType.SEPIA.defaultValue(),
    val brightness: Int = AdjustType.BRIGHTNESS.defaultValue(),
    val contrast: Int = AdjustType.CONTRAST.defaultValue(),
) {
    /** These settings with [type] set to [value], kept within 0..maxValue. */
    fun with(type: AdjustType, value: Int): AdjustSettings {
        val v = value.coerceIn(0, type.maxValue)
        return when (type) {
            AdjustType.BLUR -> copy(blur = v)
            AdjustType.GRAYSCALE -> copy(grayscale = v)
            AdjustType.SEPIA -> copy(sepia = v)
            AdjustType.BRIGHTNESS -> copy(brightness = v)
            AdjustType.CONTRAST -> copy(contrast = v)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = AdjustSettings()
    }
}
