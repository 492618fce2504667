/*
 * Shows ResourceItem entries in a grid. createViewHolder inflates the cell and builds a
 * ResourceViewBinding by hand. bindViewHolder sizes the image to the resource's aspect ratio,
 * loads it, sets the premium badge by access level and toggles the selection overlay. A click on
 * the image calls the constructor callback with the item, the clicked view and the whole cell.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.google.android.material.imageview.ShapeableImageView

class ResourceGridDelegateAdapter(
    private val onItemClick: (ResourceItem, View, View) -> Unit
) : DelegateAdapter<ResourceItem, ResourceGridDelegateAdapter.ResourceViewHolder>(ResourceItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): ResourceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.resource_view_for_grid, parent, false)
        // missingId is updated before each lookup, so the thrown error names the first required
        // view that is absent.
        var missingId = R.id.checkIv
        val checkIv = ViewFinder.findChildViewById(R.id.checkIv, view) as ImageView?
        if (checkIv != null) {
            missingId = R.id.checkboxMask
            val checkboxMask = ViewFinder.findChildViewById(R.id.checkboxMask, view)
            if (checkboxMask != null) {
                // This cast requires the layout's root to be a ConstraintLayout; that root becomes
                // the holder's item view.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.imageResourceIv
                val imageResourceIv = ViewFinder.findChildViewById(R.id.imageResourceIv, view) as ShapeableImageView?
                if (imageResourceIv != null) {
                    missingId = R.id.premiumBadgeView
                    val premiumBadgeView = ViewFinder.findChildViewById(R.id.premiumBadgeView, view)
                    if (premiumBadgeView != null) {
                        // The badge gets its own binding; bindViewHolder later uses its root and
                        // icon.
                        val premiumBadge = PremiumBadgeViewBinding.bind(premiumBadgeView)
                        return ResourceViewHolder(
                            ResourceViewBinding(checkIv, checkboxMask, imageResourceIv, rootLayout, premiumBadge)
                        )
                    }
                }
            }
        }
        // One of the views required by the binding is absent from the inflated layout
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun bindViewHolder(item: ResourceItem, holder: ResourceViewHolder, payloads: MutableList<Any>) {
        val binding = holder.binding
        val imageResourceIv = binding.imageResourceIv
        val premiumBadgeView = binding.premiumBadgeView

        // The listener is set again on every bind, so it captures the current item when the holder
        // is recycled.
        imageResourceIv.setOnClickListener {
            onItemClick(item, it, holder.itemView)
        }

        val resource = item.resource
        val lp = imageResourceIv.layoutParams as ConstraintLayout.LayoutParams
        // The ratio "H,w:h" makes height follow width; for example, a 400x300 resource gives
        // "H,400:300", so a 200-pixel-wide cell gets 150 pixels of height.
        lp.dimensionRatio = "H," + resource.width + ":" + resource.height
        imageResourceIv.layoutParams = lp

        val imageLoader = ImageViewLoader(imageResourceIv)
        imageLoader.crossfade(300)
        imageLoader.placeholder(R.drawable.bg_skeleton)
        imageLoader.error(R.drawable.resource_no_photo)
        // An empty url is passed as null without formatting; a non-empty url goes through
        // ImageUrlFormatter first.
        imageLoader.load(resource.url.takeIf { it.isNotEmpty() }?.let { ImageUrlFormatter.format(it) })

        // Each branch sets the badge visibility explicitly, so a recycled holder does not keep the
        // badge from its previous item.
        when(item.access) {
            ResourceContentAccess.FREE -> {
                premiumBadgeView.root.visibility = View.GONE
            }
            ResourceContentAccess.LOCKED -> {
                premiumBadgeView.root.visibility = View.VISIBLE
                premiumBadgeView.icon.setImageResource(R.drawable.ic_crown)
            }
            ResourceContentAccess.UNLOCKED -> {
                premiumBadgeView.root.visibility = View.VISIBLE
                premiumBadgeView.icon.setImageResource(R.drawable.ic_crown_check)
            }
        }

        // 🔑 CLAVE: Actualizar el estado de selección
        val shouldBeVisible = item.isSelected
        // The mask and the check icon both follow item.isSelected, so a recycled cell shows the
        // current item's selection.
        binding.checkboxMask.setVisibility(shouldBeVisible)
        binding.checkIv.setVisibility(shouldBeVisible)
    }

    override fun onViewAttachedToWindow(holder: ResourceViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemViewType
    }

    /**
     * Holds the hand-built binding; its rootLayout is the RecyclerView item view.
     */
    inner class ResourceViewHolder(
        val binding: ResourceViewBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        private val context: Context = itemView.context
    }
}
