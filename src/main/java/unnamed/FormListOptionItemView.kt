package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One choice of a form field's option list: [value] is sent back, [label] is shown. */
data class FormListOptionItemView(
    val value: String,
    val label: String,
    val isSelected: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = value
    override fun content(): Any = this
    override fun accessibilityLabel(): String = "Option: $label"
}
