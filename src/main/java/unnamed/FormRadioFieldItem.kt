/*
 * Immutable list item for a radio-choice form field whose identity is inputId and whose content is
 * the item itself, compared field by field.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FormRadioFieldItem(
    val inputId: String,
    val label: String,
    val selectedValue: String,
    val description: String?,
    val options: List<FormOption>,
    val descriptionImageUrl: String?
) : DelegateAdapterItem {
    /**
     * Identity is inputId alone, so two items that differ only in label or selected value still
     * share an id.
     */
    override fun id(): Any {
        return inputId
    }

    /**
     * The content is the item itself, so a content comparison by equality falls to the equals
     * override below.
     */
    override fun content(): Any {
        return this
    }

    /**
     * Two items are equal only when all six fields match, including the options list and both
     * nullable strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormRadioFieldItem) return false
        return inputId == other.inputId &&
            label == other.label &&
            selectedValue == other.selectedValue &&
            options == other.options &&
            description == other.description &&
            descriptionImageUrl == other.descriptionImageUrl
    }

    /**
     * Folds the same six fields with factor 31; a null description or image URL adds 0, which
     * keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = inputId.hashCode()
        result = result * 31 + label.hashCode()
        result = result * 31 + selectedValue.hashCode()
        result = result * 31 + options.hashCode()
        result = result * 31 + (description?.hashCode() ?: 0)
        return result * 31 + (descriptionImageUrl?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "FormRadioFieldView(inputId=" + inputId + ", label=" + label + ", selectedValue=" + selectedValue +
            ", options=" + options + ", description=" + description + ", descriptionImageUrl=" + descriptionImageUrl + ")"
    }
}
