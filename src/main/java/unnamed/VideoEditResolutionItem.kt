package unnamed

import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

/** One output resolution of a video edit model, with its price in credits per second. */
@Parcelize
data class VideoEditResolutionItem(
    val resolution: String,
    val creditsPerSecond: Int,
    val isSelected: Boolean = false,
) : DelegateAdapterItem, Parcelable {
    override fun id(): Any = resolution

    override fun content(): Any = this
}
