package unnamed

/**
 * The adjustments of the editor's Adjust tool, in the order of the adjust panel (which formats
 * each value by this position), with the value that means "unchanged".
 */
enum class AdjustmentType(val defaultValue: Float, val type: ParamType = ParamType.SLIDER) {
    EXPOSURE(0f),
    BRIGHTNESS(0f),
    CONTRAST(0f),
    HIGHLIGHTS(0f),
    SHADOWS(0f),
    SATURATION(0f),
    TEMPERATURE(0f),
    HUE(0f),
    TINT_OPACITY(0f),
    GRAIN_AMOUNT(0f),
    GRAIN_LUMA(1f),
    GRAIN_CHROMA(0f),
    GRAIN_SIZE(1f),
    GRAIN_SHADOW_WEIGHT(1f),
    GRAIN_MIDTONE_WEIGHT(1f),
    GRAIN_HIGHLIGHTS(1f),
    GRAIN_OCTAVES(1f),
    STRAIGHTEN(0f, ParamType.ROTATE),
    LUT_INTENSITY(1f),
    ;

    /**
     * The slider range of the parameter (the adjust panel's display reads it: exposure and
     * brightness -0.7..0.7 shown as 0..200 %, the other tone controls -1..1 around 100 %, hue a
     * fraction of a turn, grain amount 0..35, octaves 1..6 as the grain renderers clamp them,
     * straighten in whole degrees).
     */
    fun min(): Float = when (this) {
        EXPOSURE, BRIGHTNESS -> -0.7f
        CONTRAST, HIGHLIGHTS, SHADOWS, SATURATION, TEMPERATURE -> -1f
        HUE -> -0.5f
        GRAIN_SIZE -> 0.1f
        GRAIN_OCTAVES -> 1f
        STRAIGHTEN -> -45f
        else -> 0f
    }

    fun max(): Float = when (this) {
        EXPOSURE, BRIGHTNESS -> 0.7f
        HUE -> 0.5f
        GRAIN_AMOUNT -> 35f
        GRAIN_SIZE -> 3f
        GRAIN_OCTAVES -> 6f
        STRAIGHTEN -> 45f
        else -> 1f
    }

    fun clamp(value: Float): Float = value.coerceIn(min(), max())
}
