package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** A section title row of the lora selector's list; the title identifies it. */
data class SectionItem(val title: String) : DelegateAdapterItem {
    override fun id(): Any = title
    override fun content(): Any = title
}
