package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class SearchResultWrapper2 (
    val resources: List<DelegateAdapterItem>,
    val newResourcesIds: List<Int>,
    val total: Int
) {
    /**
     * Instances are labelled SearchResultWrapperView here, not SearchResultWrapper2, so logs show
     * that label.
     */
    override fun toString(): String =
        "SearchResultWrapperView(resources=$resources, newResourcesIds=$newResourcesIds, total=$total)"

    companion object {
        init {
            SearchResultWrapper2(resources = mutableListOf(), emptyList(), total = 0)
        }
    }
}
