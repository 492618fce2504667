package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * View item for a selectable list option.
 */
data class FormListOptionItem(
    val value: String,
    val label: String,
    val isSelected: Boolean
) : DelegateAdapterItem {
    /**
     * Items with equal values count as the same item; any field change counts as changed content.
     */
    override fun id(): Any = value
    override fun content(): Any = this
}
