/*
 * Stats item with the fixed id 0 and the element count as its content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CollectionStatsView(val elements: Int = 0) : DelegateAdapterItem {

    override fun id(): Any = 0

    override fun content(): Any = elements
}
