/*
 * Section header list item whose id is "header:" plus its key, with the whole object as content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ColorPaletteSectionHeaderView(
    val key: String,
    val title: String
) : DelegateAdapterItem {
    override fun id(): Any = "header:$key"

    override fun content(): Any = this

    override fun accessibilityLabel(): String = "Section: $title"
}
