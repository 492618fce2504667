package unnamed

/**
 * The editing tool a chip or a job opens; CategoryBinder reads it back from its name (valueOf).
 */
enum class EditorToolType {
    IMAGE,
    VIDEO,
    BG_REMOVER,
    EDIT_WITH_AI,
    UPSCALER,
    RESTYLE,
    SKIN_ENHANCER,
    IMAGE_EDITOR,
}
