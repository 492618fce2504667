package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Rows of the explore screen's sections list that carry no loaded data. */
sealed class ExploreItemType : DelegateAdapterItem {

    /** The loading placeholder of one section, shown until the section's data comes. */
    data class Skeleton(val section: ExploreSectionType) : ExploreItemType() {
        override fun id(): Any = "skeleton_$section"
        override fun content(): Any = this
    }
}
