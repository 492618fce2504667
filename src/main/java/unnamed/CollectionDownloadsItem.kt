package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The row with a collection's total downloads, shown above its resources. */
data class CollectionDownloadsItem(val totalDownloads: Int) : DelegateAdapterItem {
    override fun id(): Any = "collection_downloads"

    override fun content(): Any = totalDownloads
}
