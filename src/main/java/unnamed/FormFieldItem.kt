package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * A text field row of the create-product form (CreateProductViewModel.pushState): the product's
 * name or its type, with the current value.
 */
data class FormFieldItem(
    val value: String,
    val kind: Kind,
) : DelegateAdapterItem {

    enum class Kind { NAME, TYPE }

    // One row per kind, so the kind identifies it; the value is its content.
    override fun id(): Any = "form_field:$kind"

    override fun content(): Any = value
}
