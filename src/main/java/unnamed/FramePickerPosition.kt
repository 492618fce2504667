package unnamed

/** Where images picked for the image editor go: the prompt's references or the new background. */
enum class FramePickerPosition {
    REFERENCE,
    BACKGROUND,
}
