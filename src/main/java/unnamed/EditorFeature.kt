package unnamed

/** The image editor's tools whose use is tracked (FeatureTracker). */
enum class EditorFeature {
    RESIZE,
    RESTYLE,
    RETOUCH,
    SKIN_ENHANCER,
    UPSCALER,
}
