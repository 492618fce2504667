package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One community style as a list row: its ids, name and cover, the viewer's flags, how many
 * creations use it and the urls of the first few of them.
 */
data class StyleUiItem(
    val id: Int,
    val identifier: String,
    val name: String,
    val preview: String,
    val isFavorited: Boolean,
    val isPremium: Boolean,
    val totalCreations: Int,
    val previewItems: List<String>
) : DelegateAdapterItem {
    override fun id(): Any = id

    override fun content(): Any = this

    override fun accessibilityLabel(): String = "Style: $name"
}
