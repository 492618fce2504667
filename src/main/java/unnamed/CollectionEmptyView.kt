/*
 * Supplies a fixed list item with the content true and an id defaulting to 0.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CollectionEmptyView(
    val id: Int = 0
) : DelegateAdapterItem {

    override fun id(): Any {
        return id
    }

    override fun content(): Any {
        return true
    }
}
