package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One choice of the video edit chat configurator (a video edit model); at most one is selected. */
data class CustomChipsItem(
    val id: String,
    val label: String,
    val isSelected: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = id

    override fun content(): Any = this
}
