/*
 * Renders UseCaseItem entries as grid cells inside a delegate adapter. createViewHolder inflates
 * the cell and checks that every required child view exists. It throws with the first missing
 * view's resource name, or returns a holder wrapping the root, background image and title.
 * bindViewHolder fills the title, loads the image and forwards clicks on the whole cell to
 * clickListener.onSubCategoryClicked.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.imageview.ShapeableImageView

class UseCaseGridImageAdapter(
    private val clickListener: CategoryClickHandler
): DelegateAdapter<UseCaseItem, UseCaseGridImageAdapter.UseCaseGridImageViewHolder>(UseCaseItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): UseCaseGridImageViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_use_case_grid_image, parent, false)
        // Id reported when a required view is missing
        var missingId = R.id.backgroundIv
        val backgroundIv = ViewLookup.findChildViewById(R.id.backgroundIv, view) as ShapeableImageView?
        if (backgroundIv != null) {
            // Checks run backgroundIv, darkOverlay, iconIv, premiumBadgeView, titleTv, with
            // missingId advanced before each, so the throw names the first one absent.
            missingId = R.id.darkOverlay
            // darkOverlay and iconIv are only required to exist; the holder does not keep them.
            if (ViewLookup.findChildViewById(R.id.darkOverlay, view) as ShapeableImageView? != null) {
                missingId = R.id.iconIv
                if (ViewLookup.findChildViewById(R.id.iconIv, view) as ImageView? != null) {
                    missingId = R.id.premiumBadgeView
                    val premiumBadgeView = ViewLookup.findChildViewById(R.id.premiumBadgeView, view)
                    if (premiumBadgeView != null) {
                        // The badge binding result is discarded.
                        PremiumBadgeBinding.bind(premiumBadgeView)
                        missingId = R.id.titleTv
                        val titleTv = ViewLookup.findChildViewById(R.id.titleTv, view) as TextView?
                        if (titleTv != null) {
                            return UseCaseGridImageViewHolder(
                                binding = ViewBindingHolder(
                                    view as ConstraintLayout,
                                    backgroundIv,
                                    titleTv
                                )
                            )
                        }
                    }
                }
            }
        }
        // Reached by every path where a lookup returned null.
        view.resources.getResourceName(missingId).let { resourceName ->
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun bindViewHolder(
        item: UseCaseItem,
        holder: UseCaseGridImageViewHolder,
        payloads: List<Any>
    ) {
        holder.binding.run {
            textView.text = item.title

            // An empty URL becomes null before normalizing, so an empty URL, a null URL and a null
            // image all pass null to load.
            ViewImageLoader(imageView).load(
                item.image?.url?.ifEmpty { null }?.normalizeImageUrl()
            )

            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            rootLayout.setOnClickListener {
                clickListener.onSubCategoryClicked(item)
            }
        }
    }

    inner class UseCaseGridImageViewHolder(
        val binding: ViewBindingHolder
    ): RecyclerView.ViewHolder(binding.rootLayout)
}
