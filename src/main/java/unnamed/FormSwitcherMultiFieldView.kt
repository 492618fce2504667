/*
 * Adapter item carrying a field's options and selected ids. inputId is its identity, and the whole
 * value, compared by data-class equality, is its content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class FormSwitcherMultiFieldView(
    val inputId: String,
    val label: String,
    val options: ArrayList<GeneratorOption>,
    val selectedIds: Set<String>,
    val description: String?,
    val descriptionImageUrl: String?
) : DelegateAdapterItem {

    override fun id(): String = inputId

    override fun content(): Any = this
}
