/*
 * Describes one colour palette filter row for a delegate adapter, keyed by key and labelled for
 * accessibility by name.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ColorPaletteFilterView(
    val key: String,
    val name: String,
    val isSelected: Boolean
) : DelegateAdapterItem {
    override fun id(): Any = "filter:$key"
    override fun content(): Any = this
    override fun accessibilityLabel(): String = "Filter: $name"
}
