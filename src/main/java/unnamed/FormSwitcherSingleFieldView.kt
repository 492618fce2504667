/*
 * Describes one switcher form field as a delegate adapter item keyed by inputId. content() returns
 * the object itself, so data-class equality over all seven properties decides changes.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class FormSwitcherSingleFieldView(
    val inputId: String,
    val label: String,
    val placeholder: String,
    val selectedId: String?,
    val options: ArrayList<String>,
    val description: String?,
    val descriptionImageUrl: String?
) : DelegateAdapterItem {

    override fun id(): Any {
        return inputId
    }

    override fun content(): Any {
        return this
    }
}
