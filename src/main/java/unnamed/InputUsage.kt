package unnamed

/** What an input picked by the user is used for in a generation: a frame or a reference. */
enum class InputUsage {
    START_FRAME,
    END_FRAME,
    IMAGE_REFERENCE,
    VIDEO_REFERENCE,
}
