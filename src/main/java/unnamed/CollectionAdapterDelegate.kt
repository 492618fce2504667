/*
 * Binds premium collection items into a RecyclerView row: a title with a fallback string, a
 * pluralised resource count, up to three preview images loaded with Glide, an optional menu button
 * and a row tap. createViewHolder inflates the binding and stores the parent's context in the
 * holder. bindViewHolder then reads that context for strings and plurals. The two constructor
 * callbacks are only invoked from click listeners set during binding.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.bumptech.glide.Glide
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * sourceState receives the holder, the binding and the item when the menu icon is tapped.
 * imageLoader receives the item when the whole row is tapped.
 */
class CollectionAdapterDelegate(
    private val sourceState: CollectionActionsListener,
    private val imageLoader: (CollectionView) -> Unit,
) : DelegateAdapter<CollectionView, CollectionAdapterDelegate.CollectionHolder>(CollectionView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        val binding = CollectionPremiumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionHolder(binding, parent.context)
    }

    override fun bindViewHolder(
        collectionView: CollectionView,
        holder: CollectionHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) = with(holder.binding) {
        val context = holder.context

        // An empty name shows the fallback title resource instead of a blank line.
        collectionTitleTv.text = collectionView.name.ifEmpty { context.getString(R.string.collect_empty_title) }

        // The count both picks the plural form and fills the placeholder; for example, 1 picks the
        // "one" form and prints 1.
        val resourcesCount = collectionView.elements
        collectionInfoTv.text = context.resources.getQuantityString(
            R.plurals.resources_count,
            resourcesCount,
            resourcesCount,
        )

        // A null list counts as no previews, and empty strings are dropped. For example, ["", "a",
        // "b"] becomes ["a", "b"], size 2, so slots fill from the first real image.
        val allPreviews = collectionView.previews.orEmpty()
        val previews = allPreviews.filter { it.isNotEmpty() }
        // With 0 or 1 previews the info block and third slot are hidden. With 2, only the third
        // slot is hidden. With 3 or more, both are shown.
        when (previews.size) {
            0 -> {
                collectionInfoLl.setVisibility(View.GONE)
                collectionPreview3IV.setVisibility(View.GONE)
            }
            1 -> {
                collectionInfoLl.setVisibility(View.GONE)
                collectionPreview3IV.setVisibility(View.GONE)
            }
            2 -> {
                collectionInfoLl.setVisibility(View.VISIBLE)
                collectionPreview3IV.setVisibility(View.GONE)
            }
            else -> {
                collectionInfoLl.setVisibility(View.VISIBLE)
                collectionPreview3IV.setVisibility(View.VISIBLE)
            }
        }

        // preview slots are filled in order from the non-empty previews
        Glide.with(collectionPreviewIV).apply {
            // A missing entry loads null, leaving the no-photo placeholder in the slot.
            load(
                previews.getOrNull(0)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { normalizeImageUrl(it) },
            )
                .placeholder(R.drawable.collection_preview_no_photo)
                .error(R.drawable.collection_preview_no_photo)
                .fallback(R.drawable.collection_preview_no_photo)
                .into(collectionPreviewIV)
        }

        // The second slot uses index 1, which is null with fewer than two previews, so the
        // fallback drawable is shown.
        Glide.with(collectionPreview2IV).apply {
            load(
                previews.getOrNull(1)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { normalizeImageUrl(it) },
            )
                .placeholder(R.drawable.collection_preview_no_photo)
                .error(R.drawable.collection_preview_no_photo)
                .fallback(R.drawable.collection_preview_no_photo)
                .into(collectionPreview2IV)
        }

        // The third slot is loaded even when hidden, so a recycled row gets a new request for this
        // item in it.
        Glide.with(collectionPreview3IV).apply {
            load(
                previews.getOrNull(2)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { normalizeImageUrl(it) },
            )
                .placeholder(R.drawable.collection_preview_no_photo)
                .error(R.drawable.collection_preview_no_photo)
                .fallback(R.drawable.collection_preview_no_photo)
                .into(collectionPreview3IV)
        }

        // menu actions
        if (collectionView.showMenuActions) {
            // `this` in the listener is the binding, because the body runs inside
            // `with(holder.binding)`.
            optionsIconIv.setVisibility(View.VISIBLE)
            optionsIconIv.setOnClickListener { sourceState.onCollectionActionsClick(holder, this, collectionView) }
        } else {
            // The listener is cleared when the menu is hidden, so a recycled row never fires the
            // previous item's action.
            optionsIconIv.setOnClickListener(null)
            optionsIconIv.setVisibility(View.GONE)
        }

        // The listener is reset on every bind, so the lambda always captures the item currently
        // shown.
        getRoot().setOnClickListener { imageLoader(collectionView) }
    }

    /**
     * Only items flagged premium are routed to this delegate.
     */
    override fun isFoViewType(item: CollectionView): Boolean = item.isPremium

    /**
     * Keeps the binding for view access and the parent's context for resources.
     */
    inner class CollectionHolder(
        val binding: CollectionPremiumBinding,
        val context: Context,
    ) : RecyclerView.ViewHolder(binding.getRoot())

}
