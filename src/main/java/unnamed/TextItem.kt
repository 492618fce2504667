package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One entered text of a multi-text form field, at [index] in the field's list. */
data class TextItem(val inputId: String, val index: Int, val value: String) : DelegateAdapterItem {
    override fun id(): Any = "$inputId:text:$index"
    override fun content(): Any = this
}
