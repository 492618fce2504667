package unnamed

/**
 * The kind of edit a version of the image editor comes from: the editor's tools plus the prompt
 * edit and the face enhancer.
 */
enum class ImageEditorMode {
    ADJUST,
    REMOVE_BACKGROUND,
    UPSCALE,
    SKIN_ENHANCER,
    FACE_ENHANCER,
    RETOUCH,
    RESTYLE,
    RELIGHT,
    CHANGE_CAMERA,
    RESIZE,
    PROMPT,
}
