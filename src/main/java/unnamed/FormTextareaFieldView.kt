/*
 * Describes a multi-line text form field as a delegate-adapter list item identified by its input
 * id. Equality and hashing cover all six fields, but the content string leaves out initialValue.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FormTextareaFieldView(
    val inputId: String,
    val label: String,
    val placeholder: String,
    val initialValue: String,
    val description: String?,
    val descriptionImageUrl: String?,
) : DelegateAdapterItem {
    override fun id(): Any = inputId
    /**
     * Fields are joined with '|', and a null description or URL appears as "null". Because
     * initialValue is left out, two items that differ only in their starting text give the same
     * content string.
     */
    override fun content(): Any {
        return inputId + "|" + label + "|" + placeholder + "|" + description + "|" + descriptionImageUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormTextareaFieldView) return false
        return inputId == other.inputId &&
            label == other.label &&
            placeholder == other.placeholder &&
            initialValue == other.initialValue &&
            description == other.description &&
            descriptionImageUrl == other.descriptionImageUrl
    }

    /**
     * Uses the 31-multiplier scheme over the same fields that equals compares, with 0 for each
     * null, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = inputId.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + initialValue.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (descriptionImageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FormTextareaFieldView(inputId=$inputId, label=$label, placeholder=$placeholder, initialValue=$initialValue, description=$description, descriptionImageUrl=$descriptionImageUrl)"
    }
}
