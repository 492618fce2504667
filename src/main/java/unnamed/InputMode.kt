package unnamed

/** How the replacement background is described in the image editor: by a prompt or by an image. */
enum class InputMode {
    PROMPT,
    IMAGE,
}
