package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** An app form's field picking one of [options]; [selectedValue] is the chosen option's value. */
data class FormDropdownFieldView(
    val inputId: String,
    val label: String,
    val placeholder: String,
    val selectedValue: String,
    val description: String?,
    val descriptionImageUrl: String?,
    val options: List<PresentationOption>,
) : DelegateAdapterItem {
    override fun id(): Any = inputId
    override fun content(): Any = this
}
