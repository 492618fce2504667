package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One loaded page of a collection's detail screen: the collection's own info (null when it was not
 * requested with this page), the rows to show, whether the user owns the collection and whether
 * more pages follow.
 */
data class CollectionDetailView(
    val collectionView: CollectionView?,
    val data: List<DelegateAdapterItem>,
    val own: Boolean,
    val hasMorePages: Boolean,
)
