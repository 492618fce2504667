package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** A divider row of a settings list; a hidden one keeps its place without showing its line. */
data class DividerItem(val hidden: Boolean = false) : DelegateAdapterItem {
    override fun id(): Any = "divider"

    override fun content(): Any = hidden
}
