package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** A row of the options sheet: a [SelectableOption] and whether it is the current choice. */
data class SelectableOptionItem(
    val value: String,
    val label: String,
    val selected: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = value

    override fun content(): Any = this
}
