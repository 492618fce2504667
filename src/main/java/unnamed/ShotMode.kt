package unnamed

/** How a clip's prompt is split: one prompt for the whole clip, or one prompt per shot. value is sent as the clip's promptType. */
enum class ShotMode(val value: String) {
    BASIC("basic"),
    MULTISHOT("multishot"),
}
