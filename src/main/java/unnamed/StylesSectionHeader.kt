/*
 * A full-width list header whose identity comes from key alone, while equality compares both key
 * and title.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class StylesSectionHeader(val key: String, val title: String) : DelegateAdapterItem, FullWidthItem {
    override fun content(): Any = this
    override fun accessibilityLabel(): String? = "Section: $title"
    /**
     * Because equals also compares title, a header with the same key but a new title counts as the
     * same item with changed content.
     */
    override fun id(): Any = "header:$key"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is StylesSectionHeader -> false
        key != other.key -> false
        else -> title == other.title
    }

    override fun hashCode(): Int {
        return (key.hashCode() * 31) + title.hashCode()
    }

    override fun toString(): String {
        return "StylesSectionHeaderView(key=$key, title=$title)"
    }
}
