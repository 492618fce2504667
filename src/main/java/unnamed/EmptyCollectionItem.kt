package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The row shown instead of resources when a collection has none. */
data class EmptyCollectionItem(val position: Int) : DelegateAdapterItem {
    override fun id(): Any = "empty_collection"

    override fun content(): Any = position
}
