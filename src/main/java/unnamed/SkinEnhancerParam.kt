package unnamed

/** A setting of the skin enhancer that a slider changes (0..100). */
enum class SkinEnhancerParam {
    SKIN_DETAIL,
    SHARPEN,
    SMART_GRAIN,
}
