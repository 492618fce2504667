package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One colour swatch of the colour filter: the colour's id, whether it is chosen and its colour resource. */
data class ColorFilterItem(
    val id: Int,
    val checked: Boolean,
    val color: Int,
) : DelegateAdapterItem {
    override fun id(): Any = id
    override fun content(): Any = this
}
