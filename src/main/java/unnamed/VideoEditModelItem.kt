package unnamed

import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

/**
 * A model offered by the video edit screen: its price per second (a resolution's own price wins
 * over it), the resolutions it renders, the allowed clip length and prompt length.
 */
@Parcelize
data class VideoEditModelItem(
    val id: String,
    val modelName: String,
    val name: String,
    val creditsPerSecond: Int = 0,
    val resolutions: List<VideoEditResolutionItem>? = null,
    val isDefaultSelected: Boolean = false,
    val minAllowedSeconds: Int? = null,
    val maxAllowedSeconds: Int? = null,
    val maxPromptLength: Int? = null,
    val isAuto: Boolean = false,
    val isSelected: Boolean = false,
) : DelegateAdapterItem, Parcelable {
    override fun id(): Any = id

    override fun content(): Any = this
}
