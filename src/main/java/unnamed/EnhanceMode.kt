package unnamed

/** The two upscale tabs: creative (re-imagines detail) and precision (keeps the source). */
enum class EnhanceMode {
    CREATIVE,
    PRECISION,
}
