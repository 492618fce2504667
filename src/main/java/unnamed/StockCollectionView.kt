package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Immutable UI model for a stock collection.
 *
 * Holds its identifier, display title and thumbnail URL. Implements [DelegateAdapterItem]
 * so a delegate adapter can diff items:
 * - [content] returns `this` so the adapter can compare full state.
 * - [id] returns the collection [id] used for diffing.
 */
data class StockCollectionView(
    val id: String,
    val title: String,
    val thumbnailUrl: String,
) : DelegateAdapterItem {
    /**
     * The collection id gives the adapter item identity.
     */
    override fun id(): Any = id

    /**
     * Returning the data class itself makes content changes compare all three fields.
     */
    override fun content(): Any = this
}
