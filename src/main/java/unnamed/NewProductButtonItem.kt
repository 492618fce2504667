/*
 * Adapter item for a single new-product button that uses elementId as both identity and content,
 * so two items with the same id compare equal.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class NewProductButtonItem(val elementId: String = "new_product_item") : DelegateAdapterItem {

    override fun id(): Any = elementId
    override fun content(): Any = elementId
    override fun accessibilityLabel(): String = "Button: New Product"

    override fun toString(): String = "NewElementsButtonView(id=$elementId)"

}
