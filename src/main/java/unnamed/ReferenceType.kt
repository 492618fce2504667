package unnamed

/** Kind of a reference sent with a clip; value is the reference's "type" in the request. */
enum class ReferenceType(val value: String) {
    IMAGE("image"),
    VIDEO("video"),
    VIDEO_REFERENCE("video-reference"),
    AUDIO("audio"),
    CHARACTER("character"),
    PRODUCT("product"),
    CAMERA_MOTION("camera-motion");

    companion object {
        /** An unknown or null value is taken as IMAGE. */
        fun fromValue(value: String?): ReferenceType = entries.firstOrNull { it.value == value } ?: IMAGE
    }
}
