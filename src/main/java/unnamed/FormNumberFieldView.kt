/*
 * Describes one numeric form input as a delegate-adapter item: id() is inputId, and content()
 * joins the listed settings with "|", so a null such as min shows up as "null".
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class FormNumberFieldView(
    val inputId: String,
    val label: String,
    val placeholder: String,
    val initialValue: String,
    val min: Double?,
    val max: Double?,
    val step: Double?,
    val description: String?,
    val descriptionImageUrl: String?,
) : DelegateAdapterItem {

    override fun id(): Any = inputId

    override fun content(): Any = listOf(
        inputId, label, placeholder, min, max, step, description, descriptionImageUrl
    ).joinToString("|")
}
