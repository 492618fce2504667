/*
 * Bundles a collection view, its adapter items, an `own` flag and whether more pages follow.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CollectionDetailWrapper(
    val collectionView: CollectionView?,
    val data: List<DelegateAdapterItem>,
    val own: Boolean,
    val hasMorePages: Boolean
)
