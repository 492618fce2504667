package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class CommunityCreationAdapter(
    val onItemClick: (CommunityCreationItem) -> Unit,
) : DelegateAdapter<CommunityCreationItem>(CommunityCreationItem::class.java) {

    inner class ViewHolder(
        val binding: ViewBindingHolder2,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(
        parent: ViewGroup,
    ): ViewHolder {
        /**
         * The view is inflated against the parent for its layout params but is not attached; the
         * RecyclerView attaches it.
         */
        val view = ObjectFactory.inflateView(parent, R.layout.item_community_creation, parent, false)
        val card = view as MaterialCardView
        /**
         * Holds the id of the next view to be checked, so the exception names the first one that
         * is missing.
         */
        var missingViewId = R.id.creationImageView
        val creationImageView = InternalUtils.findViewByIdInTree(R.id.creationImageView, view) as ShapeableImageView?
        if (creationImageView != null) {
            missingViewId = R.id.playIconIv
            val playIconIv = InternalUtils.findViewByIdInTree(R.id.playIconIv, view) as ImageView?
            if (playIconIv != null) {
                missingViewId = R.id.videoDurationContainer
                val videoDurationContainer = InternalUtils.findViewByIdInTree(R.id.videoDurationContainer, view) as LinearLayout?
                if (videoDurationContainer != null) {
                    missingViewId = R.id.videoDurationTv
                    val videoDurationTv = InternalUtils.findViewByIdInTree(R.id.videoDurationTv, view) as MaterialTextView?
                    if (videoDurationTv != null) {
                        return ViewHolder(
                            ViewBindingHolder2(card, card, creationImageView, videoDurationContainer)
                        )
                    }
                }
            }
        }
        /**
         * The resource name makes the exception readable, for example a name ending in
         * "id/playIconIv" rather than a raw integer.
         */
        val missingId = view.getResources().getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun bindViewHolder(
        item: CommunityCreationItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        val holder = holder as ViewHolder
        val binding = holder.binding

        // The description is built from the item id: an id of 42 gives
        // "community_creation_item_42".
        binding.root.contentDescription = "community_creation_item_${item.id}"

        val imgWidth = item.width
        val imgHeight = item.height
        val target = binding.creationImageView

        (target.parent as? ConstraintLayout)?.let { parent ->
            val set = ConstraintSet()
            // Cloning copies the parent's current constraints, so applying the set changes only
            // the ratio below.
            set.clone(parent)
            // "H,16:9" fixes the height from the width. If either dimension is zero or negative,
            // the view falls back to a square.
            val aspectRatio = if (imgWidth > 0 && imgHeight > 0) {
                "H,$imgWidth:$imgHeight"
            } else {
                "H,1:1"
            }
            set.getConstraint(target.id).layout.dimensionRatio = aspectRatio
            set.applyTo(parent)
        }

        // An empty URL becomes a null source instead of a request for an empty address.
        ImageViewLoader(target).load(item.imageUrl.ifEmpty { null }?.toImageSource())
        // Set on every bind because holders are reused between items.
        binding.videoDurationContainer.visibility = View.GONE

        // The listener is replaced on every bind, so a click always reports the item currently
        // bound.
        binding.card.setOnClickListener { onItemClick(item) }
    }
}
