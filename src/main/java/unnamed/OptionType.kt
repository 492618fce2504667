package unnamed

/** Which generator setting an option row or switch stands for; click handlers branch on it. */
enum class OptionType {
    MODE,
    IMAGE_VARIANT,
    ASPECT_RATIO,
    RESOLUTION,
    QUALITY,
    LENGTH,
    STYLES,
    EFFECTS,
    CAMERA,
    CAMERA_MOTION,
    CHARACTER,
    PRODUCT,
    COLOR,
    THINKING_LEVEL,
    GOOGLE_SEARCH,
    TRANSPARENT_BACKGROUND,
    MORE_OPTIONS,
    VOICE_MODEL,
    VOICE_OUTPUT_FORMAT,
    VOICE_STYLE,
    VOICE_TEMPERATURE,
    VOICE_PRONUNCIATION,
}
