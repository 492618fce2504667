/*
 * Binds GenerationSettings items whose id is not -1 into a card showing an image, the title
 * prefixed with "#", a crown icon for locked content and a selection state. Selection is shown by
 * a stroke, an equal margin on all four sides and a check icon. The holder remembers the selection
 * it last showed, so a change on the same holder animates the margin and check while a first bind
 * or an unchanged state snaps straight to the final look. onViewRecycled cancels running
 * animations and forgets that state, so a reused holder starts fresh. Tapping the card hands the
 * item to resourceMapper.
 */
package unnamed

import android.animation.ValueAnimator
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class ImageStyleAdapterDelegate(private val resourceMapper: (GenerationSettings) -> Unit) :
    DelegateAdapter<GenerationSettings, ImageStyleAdapterDelegate.ViewHolder>(GenerationSettings::class.java) {

    /**
     * Items with id -1 are left to another delegate.
     */
    override fun isFoViewType(item: GenerationSettings): Boolean {
        return item.id != -1
    }

    override fun bindViewHolder(
        item: GenerationSettings,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        with(viewHolder.binding) {
            // Load image
            resourceImageBgIv.load(item.imageUrl.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) }) {
                placeholder(R.drawable.bg_skeleton_no_corners)
            }
            titleTv.text = "#${item.title}"

            val access = item.access
            // Only LOCKED gets an icon; setting a null drawable clears any icon left from an
            // earlier bind of this holder.
            val optionIconDrawable = when (access) {
                ResourceContentAccess.LOCKED -> R.drawable.ic_crown_16
                ResourceContentAccess.UNLOCKED -> null
                ResourceContentAccess.FREE -> null
                null -> null
            }?.let { iconResId -> viewHolder.itemView.context.getDrawable(iconResId) }

            optionIconIv.setImageDrawable(optionIconDrawable)
            // Selection
            val isSelected = item.isSelected
            val strokeDp = 2f
            val marginDp = 12f
            val metrics = viewHolder.displayMetrics
            // Both sizes are truncated after conversion; at density 2.0 the 2dp stroke is 4px and
            // the 12dp margin is 24px.
            val strokePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeDp, metrics).toInt()
            val marginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, metrics).toInt()
            // A null previous value means this holder has not been bound since it was created or
            // recycled.
            val prevSelected = viewHolder.selected
            viewHolder.selected = isSelected
            materialCard.strokeWidth = if (isSelected) strokePx else 0

            // Animates only when the same holder flips state; first binds and rebinds with the
            // same state take the snapping branch.
            if (prevSelected != null && prevSelected != isSelected) {
                // Cancels a margin animation still running from an earlier toggle so two animators
                // never write the margins at once.
                viewHolder.animator?.cancel()

                val cardLp = materialCard.layoutParams as? ViewGroup.MarginLayoutParams
                // Starting from the current margin lets a toggle made mid-animation continue from
                // where the card is instead of jumping.
                val startMargin = cardLp?.marginStart ?: 0
                val targetMargin = if (isSelected) marginPx else 0

                val animator = ValueAnimator.ofInt(startMargin, targetMargin).apply {
                    duration = 200
                    // Each frame writes the value to all four margins and reassigns layoutParams,
                    // which asks for a new layout.
                    addUpdateListener { arrived ->
                        val animatedMargin = arrived.animatedValue as Int
                        val card = viewHolder.binding.materialCard
                        val animatedLp = card.layoutParams as? ViewGroup.MarginLayoutParams
                        if (animatedLp != null) {
                            animatedLp.setMargins(animatedMargin, animatedMargin, animatedMargin, animatedMargin)
                            card.layoutParams = animatedLp
                        }
                    }
                }
                animator.start()

                // Kept on the holder so a later bind or recycle can cancel it.
                viewHolder.animator = animator
                selectedCheckIv.animate().cancel()
                if (isSelected) {
                    selectedCheckIv.scaleX = 0f
                    selectedCheckIv.scaleY = 0f
                    selectedCheckIv.visibility = View.VISIBLE
                    selectedCheckIv.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
                } else {
                    // The check hides only after shrinking to zero; INVISIBLE keeps its space in
                    // the layout.
                    selectedCheckIv.animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(200)
                        .withEndAction {
                            viewHolder.binding.selectedCheckIv.visibility = View.INVISIBLE
                        }
                        .start()
                }
            } else {
                // Snapping branch: stop any animation and set margins, scale and visibility to
                // their final values.
                viewHolder.animator?.cancel()
                viewHolder.animator = null

                val cardLp = materialCard.layoutParams as? ViewGroup.MarginLayoutParams
                if (cardLp != null) {
                    cardLp.setMargins(
                        if (isSelected) marginPx else 0,
                        if (isSelected) marginPx else 0,
                        if (isSelected) marginPx else 0,
                        if (isSelected) marginPx else 0
                    )
                    materialCard.layoutParams = cardLp
                }
                selectedCheckIv.animate().cancel()
                if (isSelected) {
                    selectedCheckIv.scaleX = 1f
                    selectedCheckIv.scaleY = 1f
                    selectedCheckIv.visibility = View.VISIBLE
                } else {
                    selectedCheckIv.scaleX = 0f
                    selectedCheckIv.scaleY = 0f
                    selectedCheckIv.visibility = View.INVISIBLE
                }
            }

            // The listener is replaced on every bind so it always captures the item currently
            // shown.
            root.setOnClickListener {
                resourceMapper(item)
            }
        }
    }

    /**
     * Resets per-holder state so the next bind into this holder treats itself as a first bind and
     * does not animate.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.animator?.cancel()
        holder.animator = null
        holder.binding.selectedCheckIv.animate().cancel()
        holder.selected = null
    }

    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(
            ImageGeneratorStyleViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ViewHolder(val binding: ImageGeneratorStyleViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Selection this holder last displayed, or null when unknown.
        var selected: Boolean? = null
        var animator: ValueAnimator? = null
        val displayMetrics: DisplayMetrics = itemView.resources.displayMetrics
    }
}
