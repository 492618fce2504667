/*
 * A delegate adapter item for one filter tab. Its id comes from the tab alone, while equality also
 * checks name and selection.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class EffectsFilterOptionView(
    val tab: FilterType2,
    val name: String,
    val isSelected: Boolean
) : DelegateAdapterItem {
    /**
     * Because the id uses only the tab, it stays the same when the label or the selection changes.
     */
    override fun id(): Any = tab.name

    override fun accessibilityLabel(): String = "Filter: $name"

    override fun content(): Any = this

    /**
     * A change to the label or the selection makes two items with the same id unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EffectsFilterOptionView &&
            tab == other.tab &&
            name == other.name &&
            isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = tab.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String =
        "EffectsFilterOptionView(tab=$tab, name=$name, isSelected=$isSelected)"
}
