package unnamed

/** The kind of media a download or view event is tracked for. */
enum class EventType {
    IMAGE,
    ICON,
    VIDEO,
    AUDIO,
}
