/*
 * Describes one video rendition and maps it to a VideoOptionItem.
 */
package unnamed

data class VideoOption(
    val id: Int,
    val active: Boolean,
    val width: Int,
    val height: Int,
    val quality: String,
    val container: String,
    val size: Float,
    val codec: String,
    val bitRate: Double,
    val isPremium: Boolean
) {
    /**
     * The premium argument, not the isPremium field, picks the license: true gives "premium",
     * false gives "freemium". All other fields are copied one to one, and the last argument is
     * always true.
     */
    fun toVideoOptionItem(premium: Boolean): VideoOptionItem {
        val license: String = when (premium) {
            true -> "premium"
            false -> "freemium"
        }
        return VideoOptionItem(
            videoId = id,
            active = active,
            width = width,
            height = height,
            quality = quality,
            container = container,
            size = size,
            codec = codec,
            bitRate = bitRate,
            license = license,
            true
        )
    }
}
