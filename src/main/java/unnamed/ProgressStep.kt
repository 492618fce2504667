package unnamed

/**
 * The image editor's steps that report progress or are tracked when they run: export, style,
 * adjust, change camera, prompt edit, relight and background removal.
 */
enum class ProgressStep {
    EXPORT,
    STYLE,
    ADJUST,
    CHANGE_CAMERA,
    PROMPT,
    RELIGHT,
    REMOVE_BACKGROUND,
}
