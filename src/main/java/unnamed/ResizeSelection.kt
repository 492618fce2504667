package unnamed

/** Which rectangle of the resize tool the user is moving: none, the photo, or the frame (artboard). */
enum class ResizeSelection {
    NONE,
    PHOTO,
    FRAME,
}
