/*
 * A selectable list item whose id is its value; its content is the whole item.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class SelectableOptionView(
    val value: String,
    val label: String,
    val isSelected: Boolean
) : DelegateAdapterItem {

    override fun content(): Any = this

    override fun id(): Any = value
}
