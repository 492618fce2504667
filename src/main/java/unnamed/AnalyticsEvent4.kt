package unnamed

/** The image editor tool an analytics event is tracked under. */
enum class AnalyticsEvent4 {
    PROMPT,
    RETOUCH,
    RESIZE,
    BACKGROUND_REMOVER,
    UPSCALER,
    RESTYLE,
    SKIN_ENHANCE,
    ADJUST_LIGHTING,
    ADJUST_CAMERA,
    RELIGHT,
}
