/*
 * A parcelable list row for one video download option, identified by its videoId. Its content
 * copies the display fields into VideoOptionContent but leaves out license and downloadAvailable,
 * so two items that differ only in those fields have equal content. toString labels the item
 * VideoOptionView and includes every field.
 */
package unnamed

import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoOptionItem(
    val videoId: Int,
    val active: Boolean,
    val width: Int,
    val height: Int,
    val quality: String,
    val container: String,
    val size: Float,
    val codec: String,
    val bitRate: Double,
    val license: String,
    val downloadAvailable: Boolean
) : DelegateAdapterItem, Parcelable {

    override fun id() = videoId

    override fun content() = VideoOptionContent(
        videoId = videoId,
        active = active,
        width = width,
        height = height,
        quality = quality,
        container = container,
        size = size,
        codec = codec,
        bitRate = bitRate,
    )

    override fun toString() =
        "VideoOptionView(id=$videoId, active=$active, width=$width, height=$height, quality=$quality, " +
            "container=$container, size=$size, codec=$codec, bitRate=$bitRate, license=$license, " +
            "isDownloadAvailable=$downloadAvailable)"

    /**
     * Carries the nine compared fields with equality written by hand; equals and hashCode both
     * cover exactly these fields.
     */
    class VideoOptionContent(
        val videoId: Int,
        val active: Boolean,
        val width: Int,
        val height: Int,
        val quality: String,
        val container: String,
        val size: Float,
        val codec: String,
        val bitRate: Double,
    ) {
        override fun equals(other: Any?): Boolean =
            other is VideoOptionContent && videoId == other.videoId && active == other.active &&
                width == other.width && height == other.height && quality == other.quality &&
                container == other.container && size == other.size && codec == other.codec &&
                bitRate == other.bitRate

        override fun hashCode(): Int {
            // Each step multiplies the running hash by 31 and adds the next field's hash, with
            // width and height added as plain Ints and overflow wrapping. For example, videoId 1
            // with active true gives 1 * 31 + 1231 = 1262 before width is folded in.
            var result = videoId.hashCode()
            result = result * 31 + active.hashCode()
            result = result * 31 + width
            result = result * 31 + height
            result = result * 31 + quality.hashCode()
            result = result * 31 + container.hashCode()
            result = result * 31 + size.hashCode()
            result = result * 31 + codec.hashCode()
            result = result * 31 + bitRate.hashCode()
            return result
        }
    }
}
