/*
 * Delegate-adapter item that holds one inputId and serves as its own content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AddButtonItem(val inputId: String) : DelegateAdapterItem {
    /**
     * For inputId "a", the id is "a:add".
     */
    override fun id(): Any = "$inputId:add"
    override fun content(): Any = this
    override fun toString() = "AddButton(inputId=$inputId)"
}
