/*
 * Wraps a titled group of generator options as a delegate-adapter item. The title serves as its
 * id. content() returns a new OptionGroupContent whose equality covers the title, description and
 * options, and whose options are exposed as a read-only List.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.util.ArrayList

/**
 * Adapter item for a group of generator options.
 */
data class OptionGroupItem(
    val title: String,
    val description: String?,
    val optionsList: ArrayList<GeneratorOptionView>,
) : DelegateAdapterItem {

    // * [DelegateAdapterItem]
    override fun id(): Any = title
    override fun content(): Any {
        return OptionGroupContent(title, description, optionsList)
    }

    override fun accessibilityLabel(): String {
        return "OptionGroup: $title"
    }

    /**
     * The hash covers the same three properties that the data-class equality compares, combined in
     * the order title, options, description.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + optionsList.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeneratorOptionGroupView(title=$title, optionsList=$optionsList, description=$description)"
    }

    class OptionGroupContent(
        val title: String,
        val description: String?,
        optionsList: ArrayList<GeneratorOptionView>,
    ) {
        /**
         * This is a read-only view over the same ArrayList that was passed in, so later changes to
         * that list show through here.
         */
        val optionsList: List<GeneratorOptionView> = optionsList

        override fun equals(other: Any?): Boolean {
            if (OptionGroupContent::class.java == other?.javaClass) {
                other as OptionGroupContent
                if (title == other.title && optionsList.equals(other.optionsList) && description == other.description) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + optionsList.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            return result
        }
    }
}
