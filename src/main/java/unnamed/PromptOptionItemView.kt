/*
 * Models one selectable prompt option as a delegate-adapter item with a string id and a separate
 * content object built from the same fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class PromptOptionItemView(
    val optionIndex: Int,
    val groupIndex: Int,
    val text: String,
    val isSelected: Boolean,
    val isCustom: Boolean
) : DelegateAdapterItem {

    data class PromptOptionContent(
        val optionIndex: Int,
        val groupIndex: Int,
        val text: String,
        val isSelected: Boolean,
        val isCustom: Boolean
    )

    override fun id(): Any {
        /**
         * Custom options are keyed by their text and others by index, so group 2 with custom text
         * "cat" gives "2_custom_cat", while option 3 gives "2_3".
         */
        return if (isCustom) "${groupIndex}_custom_$text" else "${groupIndex}_$optionIndex"
    }

    override fun content(): Any {
        // The content copies all five fields into a data class, so items with equal fields yield
        // equal content.
        return PromptOptionContent(
            optionIndex = optionIndex,
            groupIndex = groupIndex,
            text = text,
            isSelected = isSelected,
            isCustom = isCustom
        )
    }

}
