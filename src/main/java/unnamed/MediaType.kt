package unnamed

/** The kind of a media item, with the value the API uses for it. */
enum class MediaType(val value: String) {
    IMAGE("image"), VIDEO("video"), AUDIO("audio");

    val apiValue: String get() = value

    companion object {
        /** The kind whose value is [value], or null. */
        @JvmStatic
        fun fromValue(value: String?): MediaType? = entries.firstOrNull { it.value == value }
    }
}
