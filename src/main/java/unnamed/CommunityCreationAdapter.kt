/*
 * Turns community creation items into RecyclerView rows as one delegate of a delegate adapter.
 * createViewHolder inflates the row layout and wraps it in a view binding. bindViewHolder then
 * sizes the image to the item's aspect ratio, loads its image, hides the video duration container
 * and routes row clicks to the onItemClick callback passed in.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class CommunityCreationAdapter(
    val onItemClick: (CommunityCreationItem) -> Unit,
) : DelegateAdapter<CommunityCreationItem, CommunityCreationAdapter.ViewHolder>(CommunityCreationItem::class.java) {

    inner class ViewHolder(
        val binding: ItemCommunityCreationBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(
        parent: ViewGroup,
    ): ViewHolder {
        /**
         * The view is inflated against the parent for its layout params but is not attached; the
         * RecyclerView attaches it. The binding names the first missing view in its exception,
         * for example a name ending in "id/playIconIv" rather than a raw integer.
         */
        val view = ViewInflater.inflateView(parent, R.layout.item_community_creation, parent, false)
        return ViewHolder(ItemCommunityCreationBinding.bind(view))
    }

    override fun bindViewHolder(
        item: CommunityCreationItem,
        holder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        val binding = holder.binding

        // Each row gets a distinct description from its id, so item 42 becomes
        // community_creation_item_42.
        binding.root.contentDescription = "community_creation_item_${item.id}"

        val imgWidth = item.width
        val imgHeight = item.height
        val target = binding.creationImageView

        (target.parent as? ConstraintLayout)?.let { parent ->
            val set = ConstraintSet()
            set.clone(parent)
            // The H prefix makes the height follow the width, so a 1920 by 1080 item gives
            // H,1920:1080. A zero or negative dimension falls back to a square.
            val aspectRatio = if (imgWidth > 0 && imgHeight > 0) {
                "H,$imgWidth:$imgHeight"
            } else {
                "H,1:1"
            }
            set.getConstraint(target.id).layout.dimensionRatio = aspectRatio
            set.applyTo(parent)
        }

        // An empty URL is passed as null rather than as an empty string.
        ImageRequestBuilder(target).loadImage(item.imageUrl.ifEmpty { null })
        binding.videoDurationContainer.visibility = View.GONE

        // The listener is set again on each bind, so a reused holder reports the item it now
        // shows.
        binding.root.setOnClickListener { onItemClick(item) }
    }
}
