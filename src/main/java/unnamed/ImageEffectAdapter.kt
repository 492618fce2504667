/*
 * Binds image-effect items into cards for a delegate-based RecyclerView list and shows their
 * selection state. Each bind loads the image, sets a "#tag" label, adds a crown drawable for
 * locked items, then sets the card stroke, the card margins and iconView. The view holder
 * remembers the selection it last showed. When a bind changes that selection, the margins and icon
 * scale animate over 200 ms; otherwise they jump straight to their final values. onViewRecycled
 * cancels running animations and clears the remembered selection, so a reused holder starts
 * without animating.
 */
package unnamed

import android.animation.ValueAnimator
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemImageEffectBinding
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class ImageEffectAdapter(
    private val onItemClick: (ImageEffectItem) -> Unit
) : DelegateAdapter<ImageEffectItem, ImageEffectAdapter.ImageEffectViewHolder>(ImageEffectItem::class.java) {

    /**
     * This delegate accepts only items whose id is 0 or more; negative ids are rejected.
     */
    override fun isFoViewType(item: ImageEffectItem): Boolean {
        return item.id > -1
    }

    override fun createViewHolder(parent: ViewGroup): ImageEffectViewHolder {
        val binding = ItemImageEffectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageEffectViewHolder(binding)
    }

    override fun bindViewHolder(
        item: ImageEffectItem,
        viewHolder: ImageEffectViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val binding = viewHolder.binding
        val context = viewHolder.itemView.context
        
        // A null or empty URL passes null to loadImage and is never normalized.
        ImageRequestBuilder(binding.shapedImageView).loadImage(
            item.imageUrl.takeIf { !it.isNullOrEmpty() }?.let(::normalizeImageUrl)
        )
        binding.labelView.text = "#" + item.tag
        // Only LOCKED shows the crown; UNLOCKED, FREE and a null access all clear the drawable.
        val iconRes = when (item.access) {
            ResourceContentAccess.LOCKED -> R.drawable.ic_crown_16
            ResourceContentAccess.UNLOCKED, ResourceContentAccess.FREE -> null
            null -> null
        }
        binding.thumbnailView.setImageDrawable(
            iconRes?.let { context.getDrawable(it) }
        )

        val isSelected = item.isSelected

        // Read before it is overwritten so a change since the previous bind can be detected; null
        // means there was no bind since creation or recycling.
        val prevSelected = viewHolder.lastSelected
        viewHolder.lastSelected = isSelected

        val card = binding.cardView
        val icon = binding.iconView

        // 2 dp converted to pixels; for example, at density 2.0 this is 4 px, and it is 0 when
        // unselected.
        val strokePx = if (isSelected) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, viewHolder.metrics).toInt()
        } else 0
        card.strokeWidth = strokePx

        val marginPx = if (isSelected) {
            // At density 2.0, 12 dp gives 24 px, applied to all four sides.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, viewHolder.metrics).toInt()
        } else 0

        // Animates only on a real toggle; a first bind or a rebind with the same state takes the
        // non-animated branch below.
        if (prevSelected != null && prevSelected != isSelected) {
            viewHolder.strokeAnimator?.cancel()
            val lp = card.layoutParams as? ViewGroup.MarginLayoutParams
            // Starting from the current margin lets a cancelled, half-finished animation continue
            // from where it stopped instead of jumping.
            val startMargin = lp?.marginStart ?: 0
            val animator = ValueAnimator.ofInt(startMargin, marginPx).apply {
                duration = 200
                addUpdateListener { value ->
                    val v = value.animatedValue as Int
                    (card.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.setMargins(v, v, v, v)
                        // Reassigning layoutParams requests a new layout, so each frame's margin
                        // takes effect.
                        card.layoutParams = it
                    }
                }
                start()
            }
            viewHolder.strokeAnimator = animator

            icon.animate().cancel()
            if (isSelected) {
                icon.scaleX = 0f
                icon.scaleY = 0f
                icon.visibility = View.VISIBLE
                // The scale was reset to 0 just above, so the icon grows from nothing to full
                // size.
                icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
            } else {
                // The icon is hidden only when the shrink ends, so it stays visible while it
                // animates; INVISIBLE keeps its layout space.
                icon.animate().scaleX(0f).scaleY(0f).setDuration(200).withEndAction {
                    icon.visibility = View.INVISIBLE
                }.start()
            }
        } else {
            // Cancels any animation left from an earlier toggle so it cannot overwrite the margins
            // set here.
            viewHolder.strokeAnimator?.cancel()
            viewHolder.strokeAnimator = null
            (card.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.setMargins(marginPx, marginPx, marginPx, marginPx)
                card.layoutParams = lp
            }
            icon.animate().cancel()
            if (isSelected) {
                icon.scaleX = 1f
                icon.scaleY = 1f
                icon.visibility = View.VISIBLE
            } else {
                icon.scaleX = 0f
                icon.scaleY = 0f
                icon.visibility = View.INVISIBLE
            }
        }

        // Replaced on every bind, so a click always reports the item most recently bound to this
        // holder.
        binding.rootLayout.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun onViewRecycled(viewHolder: ImageEffectViewHolder) {
        viewHolder.strokeAnimator?.cancel()
        viewHolder.strokeAnimator = null
        viewHolder.binding.iconView.animate().cancel()
        viewHolder.lastSelected = null
    }

    inner class ImageEffectViewHolder(
        val binding: ItemImageEffectBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var lastSelected: Boolean? = null
        /**
         * Cached once per holder for the dp-to-pixel conversions in bindViewHolder.
         */
        val metrics: DisplayMetrics = itemView.resources.displayMetrics
        var strokeAnimator: ValueAnimator? = null
    }
}
