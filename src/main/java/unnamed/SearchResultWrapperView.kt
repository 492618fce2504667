/*
 * Holds search results as adapter items, along with the ids of newly added resources and a total
 * count.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class SearchResultWrapperView (
    val resources: List<DelegateAdapterItem>,
    val newResourcesIds: List<Int>,
    val total: Int
) {
    /**
     * Instances are labelled SearchResultWrapperView, so logs show that label.
     */
    override fun toString(): String =
        "SearchResultWrapperView(resources=$resources, newResourcesIds=$newResourcesIds, total=$total)"

    companion object {
        init {
            // Each class initialization builds an empty instance and discards it.
            SearchResultWrapperView(resources = mutableListOf(), emptyList(), total = 0)
        }
    }
}
