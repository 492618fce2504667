/*
 * Holds the data for one switch row in a delegate-adapter list. The input id is its identity and
 * the item itself is its content, so two items with equal fields count as the same content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FormSwitchFieldItem(
    val inputId: String,
    val label: String,
    val description: String?,
    val checked: Boolean,
    val descriptionImageUrl: String?,
) : DelegateAdapterItem {
    override fun id(): Any {
        return inputId
    }

    override fun content(): Any {
        return this
    }

    /**
     * Compares every field, so a change to any one of them, such as checked flipping, makes the
     * content differ while id() stays the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormSwitchFieldItem) return false
        return inputId == other.inputId &&
            label == other.label &&
            checked == other.checked &&
            description == other.description &&
            descriptionImageUrl == other.descriptionImageUrl
    }

    override fun hashCode(): Int {
        var result = inputId.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (descriptionImageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FormSwitchFieldView(inputId=$inputId, label=$label, checked=$checked, description=$description, descriptionImageUrl=$descriptionImageUrl)"
    }
}
