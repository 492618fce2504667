package unnamed

/** How the restyle tool restyles the image; the editor starts on STYLE. */
enum class RestyleMode {
    STYLE,
}
