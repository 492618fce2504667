package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * What a collection row reports: a tap on the row or on a preview, the "see more" text, the
 * options icon, and the edit and delete entries of its options popup.
 */
interface CollectionActionsListener {
    fun itemClicked(collection: CollectionView)

    fun seeMoreButtonClicked(collection: CollectionView)

    fun editOptionSelected(collection: CollectionView)

    fun deleteOptionSelected(collection: CollectionView)

    fun onCollectionActionsClick(holder: RecyclerView.ViewHolder, binding: ViewBinding, collection: CollectionView)
}
