package unnamed

/**
 * A reference a creation was made from, as its detail screen lists it: a creation id, a direct
 * URL or a modifier (style, colour, lighting...) id in [value], with what is known of its media.
 */
data class ImageLink(
    val value: String,
    val smallThumbnailUrl: String? = null,
    val isAudio: Boolean = false,
    val type: Type,
    val isVideo: Boolean = false,
    val previewUrl: String? = null,
    val name: String? = null,
) {
    enum class Type { CREATION, DIRECT_URL, MODIFIER }

    companion object {
        /** A link with its thumbnail (for audio, the audio URL) and, for a video, its preview. */
        @JvmStatic
        fun create(
            value: String,
            smallThumbnailUrl: String?,
            type: Type,
            isVideo: Boolean = false,
            previewUrl: String? = null,
            name: String? = null,
        ): ImageLink = ImageLink(value, smallThumbnailUrl, false, type, isVideo, previewUrl, name)
    }
}
