package unnamed

/** What the background tool does with the area behind the subject, in the order the panel lists them. */
enum class BackgroundMode {
    REPLACE,
    TRANSPARENT,
    COLOR,
    ADJUST,
}
