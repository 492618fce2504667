/*
 * A delegate-adapter section item whose title is always empty, so equality and hash in practice
 * depend only on sectionDivider.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SearchHistorySectionView(val sectionDivider: Boolean = false) : DelegateAdapterItem {
    val title: String = ""
    /**
     * content and id each return a new Any on every call, so two calls never give equal values.
     */
    override fun content(): Any = Any()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHistorySectionView) return false
        return title == other.title && sectionDivider == other.sectionDivider
    }
    override fun hashCode(): Int = title.hashCode() * 31 + sectionDivider.hashCode()
    override fun id(): Any = Any()
    override fun toString(): String = "SearchHistorySectionView(title=" + title + ", sectionDivider=" + sectionDivider + ")"
}
