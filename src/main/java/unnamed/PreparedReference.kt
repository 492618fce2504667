package unnamed

/**
 * A reference string made ready for a generation request: the creation id or direct URL it came
 * from, where it came from, whether it is a video or audio, and the URL resolved for it (null
 * when none could be resolved).
 */
data class PreparedReference(
    val id: String,
    val type: Type,
    val firebaseUrl: String? = null,
    val isVideo: Boolean = false,
    val isAudio: Boolean = false,
    val videoStartFrame: String? = null,
) {
    enum class Type { CREATION, DIRECT_URL }

    /** The address to send for this reference, null when it was not resolved. */
    val url: String? get() = firebaseUrl

    companion object {
        /** A resolved reference. A direct URL with no other address resolves to itself. */
        fun create(
            id: String,
            type: Type,
            firebaseUrl: String? = if (type == Type.DIRECT_URL) id else null,
            isVideo: Boolean = false,
            videoStartFrame: String? = null,
        ) = PreparedReference(id, type, firebaseUrl, isVideo, videoStartFrame = videoStartFrame)
    }
}
