/*
 * Form field item for a delegate adapter. id() identifies the item, and content() packs every
 * shown property into a FormFieldState. FormFieldState compares by value, so two snapshots with
 * equal properties count as the same content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class FormFieldView(
    val id: String,
    val type: String,
    val label: String = "",
    val placeholder: String = "",
    val fieldValue: FormFieldValue,
    val imageListSelector: List<FormImageSelectorItem>? = null,
    val slider: FormSlider? = null,
    val options: List<String>? = null,
    val enumOptions: List<FormEnumOption>? = null,
    val hasError: Boolean = false,
    val isRequired: Boolean = true,
    val cursorPos: Int = 0,
    val description: String = ""
) : DelegateAdapterItem {
    override fun id(): Any = id
    /**
     * Arguments are positional and must follow FormFieldState's constructor order. A new property
     * must be added here and to equals and hashCode, or changes to it go unnoticed when contents
     * are compared.
     */
    override fun content(): Any = FormFieldState(
        type,
        label,
        placeholder,
        fieldValue,
        hasError,
        isRequired,
        cursorPos,
        imageListSelector,
        slider,
        options,
        enumOptions,
        description
    )

    /**
     * Falls back to the type when the label is empty: label "" and type "text" give "FormField:
     * text".
     */
    override fun accessibilityLabel(): String {
        return "FormField: ${label.ifEmpty { type }}"
    }

    /**
     * Plain class with hand-written value equality over all twelve properties.
     */
    class FormFieldState(
        val type: String,
        val label: String,
        val placeholder: String,
        val fieldValue: FormFieldValue?,
        val hasError: Boolean,
        val isRequired: Boolean,
        val cursorPos: Int,
        val imageListSelector: List<FormImageSelectorItem>?,
        val slider: FormSlider?,
        val options: List<String>?,
        val enumOptions: List<FormEnumOption>?,
        val description: String
    ) {
        // The slider is compared and hashed last.
        override fun equals(other: Any?): Boolean =
            other is FormFieldState &&
                type == other.type &&
                label == other.label &&
                placeholder == other.placeholder &&
                fieldValue == other.fieldValue &&
                hasError == other.hasError &&
                isRequired == other.isRequired &&
                cursorPos == other.cursorPos &&
                imageListSelector == other.imageListSelector &&
                options == other.options &&
                enumOptions == other.enumOptions &&
                description == other.description &&
                slider == other.slider

        /**
         * Folds the same fields as equals, in the same order, with the 31 multiplier. Null fields
         * count as 0, and cursorPos is added as its raw Int value.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + placeholder.hashCode()
            // fieldValue is nullable here, although FormFieldView always passes a non-null value.
            result = 31 * result + (fieldValue?.hashCode() ?: 0)
            result = 31 * result + hasError.hashCode()
            result = 31 * result + isRequired.hashCode()
            result = 31 * result + cursorPos
            result = 31 * result + (imageListSelector?.hashCode() ?: 0)
            result = 31 * result + (options?.hashCode() ?: 0)
            result = 31 * result + (enumOptions?.hashCode() ?: 0)
            result = 31 * result + description.hashCode()
            result = 31 * result + (slider?.hashCode() ?: 0)
            return result
        }
    }

}
