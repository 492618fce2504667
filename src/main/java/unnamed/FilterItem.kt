package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One choice of a filters sheet section: its label, the id of the value it stands for, its icon (0 for none) and whether it is chosen. */
data class FilterItem(
    val label: String,
    val id: Int,
    val icon: Int,
    val checked: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = id
    override fun content(): Any = this
}
