package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * A single-line free text field of a form page: [id] is the field's input key, [value] the current
 * text; [description] / [descriptionImageUrl] feed the field's info dialog.
 */
data class FreeTextItem(
    override val id: String,
    val label: String,
    val placeholder: String,
    val value: String,
    val description: String?,
    val descriptionImageUrl: String?,
) : DelegateAdapterItem, FieldKey {
    override fun id(): Any = id
    override fun content(): Any = this
}
