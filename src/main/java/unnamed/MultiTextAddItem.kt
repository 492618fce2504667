package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The "add text" row of a multi-text form field; [inputId] names the field. */
data class MultiTextAddItem(val inputId: String) : DelegateAdapterItem {
    override fun id(): Any = "$inputId:add"
    override fun content(): Any = this
}
