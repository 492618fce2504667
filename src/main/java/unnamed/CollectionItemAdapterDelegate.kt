/*
 * Binds collection entries into a RecyclerView list through the delegate adapter. createViewHolder
 * inflates the row layout and gathers its child views into a CollectCollectionItemBinding, and
 * bindViewHolder fills those views from a CollectionView2. Each row shows the name, an element
 * count, a check or add icon depending on hasResourceInCollection, a cover from the first preview,
 * and an icon for private collections. Tapping a row passes its collection to the listener given
 * to the constructor.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.data.remote.users.collections.CollectionType
import com.google.android.material.imageview.ShapeableImageView

class CollectionItemAdapterDelegate(
    val listener: (CollectionView2) -> Unit
) : DelegateAdapter<CollectionView2, CollectionItemAdapterDelegate.ViewHolder>(CollectionView2::class.java) {

    override fun bindViewHolder(
        item: CollectionView2,
        holder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val collection = item
        val h = holder

        val previews: List<String>? = collection.previews

        val binding = h.binding

        val tvName = binding.collectionTitleTv
        val ivCover = binding.collectionPreviewSiv
        val maskView = binding.collectionCoverMask

        tvName.text = collection.name

        val tvInfo = binding.collectionInfoTv
        val elementsCount = collection.elements
        // A positive count uses the plural string with the count as both quantity and format
        // argument, so 3 picks the plural form for 3 and fills in 3. Zero or a negative count
        // shows the empty-collection string instead.
        val text = if (elementsCount > 0) {
            h.context.resources.getQuantityString(R.plurals.resources_count, elementsCount, elementsCount)
        } else {
            h.context.getString(R.string.resources_empty)
        }
        tvInfo.text = text

        val checkIcon = if (collection.hasResourceInCollection) R.drawable.ic_check else R.drawable.ic_add

        val placeholderIcon = binding.collectionAddIcon
        val iconRequest = ImageRequestBuilder(placeholderIcon)
        iconRequest.fetchById(300)
        iconRequest.loadImage(checkIcon)

        // The cover mask is shown only when at least one preview exists. An empty or missing list
        // hides it with INVISIBLE, which keeps its space, and loads null into the cover.
        if (previews != null && previews.isNotEmpty()) {
            maskView.visibility = View.VISIBLE
            val coverRequest = ImageRequestBuilder(ivCover)
            var accept: Uri? = null
            // Only the first preview is used. A null or empty first entry becomes a null Uri
            // instead of being parsed.
            var safe: String? = previews.firstOrNull() ?: ""
            if (safe.isNullOrEmpty()) {
                safe = null
            }
            if (safe != null) {
                accept = Uri.parse(safe)
            }
            coverRequest.loadImage(accept)
        } else {
            maskView.visibility = View.INVISIBLE
            ImageRequestBuilder(ivCover).loadImage(null)
        }

        // A collection is private only when its type string equals the COLLECTION_PRIVATE label.
        // For other types the icon uses GONE, so it takes no space.
        val isPrivate = collection.type == CollectionType.COLLECTION_PRIVATE.label
        val privateIcon = binding.collectionPrivateIconIv
        if (isPrivate) {
            privateIcon.visibility = View.VISIBLE
        } else {
            privateIcon.visibility = View.GONE
        }

        // The click listener is set again on every bind, so it captures the item now held by this
        // row.
        binding.root.setOnClickListener { listener(collection) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val parentView = parent
        // The row is inflated without attaching it to parent, since the RecyclerView adds it
        // itself.
        val layout = LayoutInflater.from(parentView.context).inflate(R.layout.collect_collection_item, parentView, false)

        // Each required child is looked up by ID, and a missing one throws with that ID's resource
        // name. A layout that drops a view therefore fails at holder creation, not at bind.
        val addIcon = ViewBindingUtils.findChildViewById(R.id.collectionAddIcon, layout) as ImageView?
        if (addIcon == null) {
            ErrorUtils.throwNullPointer("Missing required view with ID: ".plus(layout.getResources().getResourceName(R.id.collectionAddIcon)))
        }

        val maskView = ViewBindingUtils.findChildViewById<View>(R.id.collectionCoverMask, layout)
        if (maskView == null) {
            ErrorUtils.throwNullPointer("Missing required view with ID: ".plus(layout.getResources().getResourceName(R.id.collectionCoverMask)))
        }

        val infoTv = ViewBindingUtils.findChildViewById(R.id.collectionInfoTv, layout) as TextView?
        if (infoTv == null) {
            ErrorUtils.throwNullPointer("Missing required view with ID: ".plus(layout.getResources().getResourceName(R.id.collectionInfoTv)))
        }

        val previewSiv = ViewBindingUtils.findChildViewById(R.id.collectionPreviewSiv, layout) as ShapeableImageView?
        if (previewSiv == null) {
            ErrorUtils.throwNullPointer("Missing required view with ID: ".plus(layout.getResources().getResourceName(R.id.collectionPreviewSiv)))
        }

        val privateIcon = ViewBindingUtils.findChildViewById(R.id.collectionPrivateIconIv, layout) as ImageView?
        if (privateIcon == null) {
            ErrorUtils.throwNullPointer("Missing required view with ID: ".plus(layout.getResources().getResourceName(R.id.collectionPrivateIconIv)))
        }

        val titleTv = ViewBindingUtils.findChildViewById(R.id.collectionTitleTv, layout) as TextView?
        if (titleTv != null) {
            // The binding is built only after every view is found, and the non-null assertions
            // rely on the checks above having thrown for any missing view.
            return ViewHolder(CollectCollectionItemBinding(layout as ConstraintLayout, addIcon!!, maskView!!, infoTv!!, previewSiv!!, privateIcon!!, titleTv), parent.context)
        }
        ErrorUtils.throwNullPointer("Missing required view with ID: ".plus(layout.getResources().getResourceName(R.id.collectionTitleTv)))
    }

    /**
     * Keeps the binding together with the parent's context, which bindViewHolder uses to read
     * string and plural resources.
     */
    inner class ViewHolder(
        val binding: CollectCollectionItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root)
}
