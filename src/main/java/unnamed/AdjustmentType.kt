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
}
