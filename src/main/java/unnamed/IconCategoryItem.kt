package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** A category tile of the icons search: its label (a string resource name) and its cover image URL. */
data class IconCategoryItem(
    val label: String,
    val cover: String,
) : DelegateAdapterItem {
    override fun id(): Any = label
    override fun content(): Any = this
}
