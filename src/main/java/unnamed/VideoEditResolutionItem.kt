package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One output resolution of a video edit model, with its price in credits per second. */
data class VideoEditResolutionItem(
    val resolution: String,
    val creditsPerSecond: Int,
    val isSelected: Boolean = false,
) : DelegateAdapterItem {
    override fun id(): Any = resolution

    override fun content(): Any = this
}
