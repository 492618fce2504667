package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One loaded section of the explore screen: its type and its items (flows, stock collections or
 * community creations).
 */
data class ExploreSection(
    val type: ExploreSectionType,
    val data: List<Any>,
) : DelegateAdapterItem {
    override fun id(): Any = type
    override fun content(): Any = this
}
