/*
 * Adapter item for a results count header. Its category is the id and its count is the content,
 * and equality and hashing use both fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ResultsCountItem(val count: Int, val category: IconType) : DelegateAdapterItem {

    override fun id() = category
    override fun content() = count

    override fun equals(other: Any?): Boolean {
        if (other !is ResultsCountItem) return false
        return count == other.count && category == other.category
    }

    override fun hashCode(): Int {
        return 31 * count.hashCode() + category.hashCode()
    }

    override fun toString(): String {
        return "SearchResultsCountView(count=$count, category=$category)"
    }
}
