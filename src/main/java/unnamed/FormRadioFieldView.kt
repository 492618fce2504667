/*
 * Immutable adapter item for a radio-choice form field. Its id is the input id, and its content is
 * the item itself, so content equality covers every field.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FormRadioFieldView(
    val inputId: String,
    val label: String,
    val selectedValue: String,
    val description: String?,
    val options: List<PresentationOption>,
    val descriptionImageUrl: String?,
) : DelegateAdapterItem {
    override fun id(): Any = inputId
    /**
     * Content comparison uses equals below, so any change to label, selection, options,
     * description or image counts as changed content.
     */
    override fun content(): Any = this

    /**
     * Compares all six fields. If you add a field, add it here and in hashCode so equal items
     * still hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormRadioFieldView) return false
        return inputId == other.inputId &&
            label == other.label &&
            selectedValue == other.selectedValue &&
            options == other.options &&
            description == other.description &&
            descriptionImageUrl == other.descriptionImageUrl
    }

    /**
     * Combines the same fields with multiplier 31, and a null description or image URL adds 0.
     */
    override fun hashCode(): Int {
        var result = inputId.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + selectedValue.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (descriptionImageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FormRadioFieldView(inputId=$inputId, label=$label, selectedValue=$selectedValue, " +
            "options=$options, description=$description, descriptionImageUrl=$descriptionImageUrl)"
}
