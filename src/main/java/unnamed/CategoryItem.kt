/*
 * Adapts a navigation category into a list item whose identity comes from the category and whose
 * content, compared by value, holds the label, position and accessory.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class CategoryItem(
    val category: NavigationTarget,
    val label: String,
    val index: Int,
    val accessory: CellType
) : DelegateAdapterItem {

    override fun content() = CategoryContent(
        label = label,
        index = index,
        accessory = accessory
    )

    /**
     * Items for equal categories share an id, even if their labels differ.
     */
    override fun id() = category.hashCode()

    override fun accessibilityLabel() = "Category: $label"

    inner class CategoryContent(
        val label: String,
        val index: Int,
        val accessory: CellType
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as CategoryContent
            if (label != other.label) return false
            if (index != other.index) return false
            if (accessory != other.accessory) return false
            return true
        }

        /**
         * Combines the fields with multiplier 31; for example, label hash 7 and index 2 give 7·31
         * + 2 = 219, then 219·31 plus the accessory hash.
         */
        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + index
            result = 31 * result + accessory.hashCode()
            return result
        }
    }

}
