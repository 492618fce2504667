package unnamed

/** What the resize tool's artboard does to the photo: crops it (lies within it) or expands it. */
enum class ExpandState {
    CROP,
    EXPAND,
}
