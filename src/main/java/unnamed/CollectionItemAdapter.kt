/*
 * Binds a collection card showing a name with a resource count, a private or public icon, up to
 * three preview images and an optional options menu. bindViewHolder resets every view it touches
 * on each bind, including both visible and gone states and the click listeners, because the holder
 * may be reused for another collection. Clicks go to the CollectionActionsListener. The card, the
 * previews and the see-more label report item or see-more clicks, and the popup from the options
 * icon reports edit or delete.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.bumptech.glide.Glide
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.data.remote.users.collections.CollectionType

internal class CollectionItemAdapter(
    private val collectionActions: CollectionActionsListener,
    private val navigation: (CollectionView) -> Unit
) : DelegateAdapter<CollectionView, CollectionItemAdapter.CollectionViewHolder>(CollectionView::class.java) {

    override fun bindViewHolder(
        item: CollectionView,
        holder: CollectionViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val binding = holder.binding
        val currentCollection = item

        // getQuantityString picks the plural form for elements and also formats that same number
        // into it, which is why elements is passed twice.
        val resourcesCount = holder.context.resources.getQuantityString(
            R.plurals.resources_count,
            currentCollection.elements,
            currentCollection.elements
        )

        val title = binding.collectionTitleTv
        val rootLayout = binding.rootLayout
        val collectionPreviewIV = binding.collectionPreviewIV
        val optionsIconIV = binding.optionsIconIv
        val collectionSeeMoreTv = binding.collectionSeeMoreTv
        val collectionPreview2IV = binding.collectionPreview2IV
        val collectionPreview3IV = binding.collectionPreview3IV

        // An empty name falls back to a localized placeholder title, and the count is appended in
        // parentheses. A collection named "Trips" with 3 elements becomes "Trips (", then the
        // plural text for 3, then ")".
        title.text = "${
            currentCollection.name.ifEmpty {
                title.context.getString(R.string.collect_empty_title)
            }
        } ($resourcesCount)"

        // Only a type equal to the private label gets the private icon; any other value, including
        // an unknown one, gets the public icon.
        val visibilityIcon = if (currentCollection.type == CollectionType.COLLECTION_PRIVATE.label) {
            R.drawable.ic_private
        } else {
            R.drawable.ic_public
        }

        val icon = title.context.getDrawable(visibilityIcon)
        val tintColor = title.context.getColor(R.color.mc_brand_off_white_dark)

        // getDrawable may return null, so the tint is applied through a safe call, and a null icon
        // leaves the title without a start drawable.
        icon?.setTint(tintColor)

        title.compoundDrawablePadding =
            rootLayout.context.resources.getDimensionPixelSize(R.dimen.gap_half)

        title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

        // Empty strings are dropped before counting, so the visibility of the extra previews
        // depends only on non-empty URLs.
        val previews = currentCollection.previews.orEmpty().filterNot { it.isEmpty() }

        // With 0 or 1 usable previews only the first image shows. With 2, the second also shows.
        // With 3 or more, the third image and the see-more label show too.
        when (previews.size) {
            0, 1 -> {
                collectionPreview2IV.visibility = View.GONE
                collectionPreview3IV.visibility = View.GONE
                collectionSeeMoreTv.visibility = View.GONE
            }

            2 -> {
                collectionPreview2IV.visibility = View.VISIBLE
                collectionPreview3IV.visibility = View.GONE
                collectionSeeMoreTv.visibility = View.GONE
            }

            else -> {
                collectionPreview2IV.visibility = View.VISIBLE
                collectionPreview3IV.visibility = View.VISIBLE
                collectionSeeMoreTv.visibility = View.VISIBLE
            }
        }

        // Each slot loads the preview at its fixed index, and an empty or missing URL becomes
        // null, for which Glide shows the fallback drawable. Only this first slot also sets a
        // placeholder shown while loading.
        Glide.with(collectionPreviewIV)
            .load(
                currentCollection.previews.orEmpty().getOrNull(0).orEmpty()
                    .takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) }
            )
            .placeholder(R.drawable.collection_preview_no_photo)
            .fallback(R.drawable.collection_preview_no_photo)
            .into(collectionPreviewIV)

        Glide.with(collectionPreview2IV)
            .load(
                currentCollection.previews.orEmpty().getOrNull(1).orEmpty()
                    .takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) }
            )
            .fallback(R.drawable.collection_preview_no_photo)
            .into(collectionPreview2IV)

        Glide.with(collectionPreview3IV)
            .load(
                currentCollection.previews.orEmpty().getOrNull(2).orEmpty()
                    .takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) }
            )
            .fallback(R.drawable.collection_preview_no_photo)
            .into(collectionPreview3IV)

        // Both branches set the listener, so a recycled holder never keeps a menu listener
        // pointing at an earlier collection.
        if (currentCollection.showMenuActions) {
            optionsIconIV.visibility = View.VISIBLE
            optionsIconIV.setOnClickListener {
                holder.showPopup(
                    binding,
                    currentCollection
                )
            }
        } else {
            optionsIconIV.setOnClickListener(null)
            optionsIconIV.visibility = View.GONE
        }

        // The first preview and the see-more label report a see-more click; the root and the other
        // two previews report an item click.
        with(rootLayout) { setOnClickListener { collectionActions.itemClicked(currentCollection) } }
        with(collectionPreviewIV) { setOnClickListener { collectionActions.seeMoreButtonClicked(currentCollection) } }
        with(collectionPreview2IV) { setOnClickListener { collectionActions.itemClicked(currentCollection) } }
        with(collectionPreview3IV) { setOnClickListener { collectionActions.itemClicked(currentCollection) } }
        with(collectionSeeMoreTv) { setOnClickListener { collectionActions.seeMoreButtonClicked(currentCollection) } }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CollectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionViewHolder(binding, parent.context)
    }

    inner class CollectionViewHolder(val binding: CollectionItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * Each call inflates a new focusable popup, anchors it below the options icon and wires
         * edit and delete. Each button reports its action for the given collection and then
         * dismisses the popup.
         */
        fun showPopup(binding: CollectionItemBinding, session: CollectionView) {
            val popupView = LayoutInflater.from(context).inflate(R.layout.create_options_popup_menu, null, false)
            val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true)
            popupWindow.showAsDropDown(binding.optionsIconIv)

            val editButton = popupView.findViewById<Button>(R.id.editButton)
            val deleteButton = popupView.findViewById<Button>(R.id.deleteButton)

            editButton.setOnClickListener {
                collectionActions.editOptionSelected(session)
                popupWindow.dismiss()
            }
            deleteButton.setOnClickListener {
                collectionActions.deleteOptionSelected(session)
                popupWindow.dismiss()
            }
        }
    }

}
