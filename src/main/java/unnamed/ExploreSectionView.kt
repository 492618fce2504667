/*
 * Adapter item whose id is its section and whose content is its child item list.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ExploreSectionView(
    val section: ExploreSectionType,
    val items: List<DelegateAdapterItem>,
) : DelegateAdapterItem {
    override fun id(): Any = section

    override fun content(): Any = items
}
