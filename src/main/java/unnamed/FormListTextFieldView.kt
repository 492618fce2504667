/*
 * Holds the data for one list-style form field as an item for a delegate adapter. id() keys the
 * item by inputId, while content() returns the item itself, so any comparison of content falls to
 * the field-by-field equals and hashCode below.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FormListTextFieldView(
    val inputId: String,
    val label: String,
    val placeholder: String,
    val selectedValue: String,
    val options: ArrayList<String>,
    val description: String?,
    val descriptionImageUrl: String?
) :
    DelegateAdapterItem {
    /**
     * Only inputId identifies the item, so two items with the same inputId count as one entry even
     * when their other fields differ.
     */
    override fun id(): Any {
        return inputId
    }

    override fun content(): Any {
        return this
    }

    override fun toString(): String {
        return "FormListTextFieldView(inputId=$inputId, label=$label, placeholder=$placeholder, selectedValue=$selectedValue, options=$options, description=$description, descriptionImageUrl=$descriptionImageUrl)"
    }

    override fun hashCode(): Int {
        var result = inputId.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + selectedValue.hashCode()
        result = 31 * result + options.hashCode()
        // A null description or image URL adds 0. This matches equals, which treats two nulls as
        // equal.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (descriptionImageUrl?.hashCode() ?: 0)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormListTextFieldView) return false

        // options is compared by list equality, so both lists need the same elements in the same
        // order.
        return inputId == other.inputId && label == other.label && placeholder == other.placeholder && selectedValue == other.selectedValue && options == other.options && description == other.description && descriptionImageUrl == other.descriptionImageUrl
    }
}
