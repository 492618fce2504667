/*
 * Binds ImageEffectItems with a negative id into card buttons that show an icon, a title and a
 * selection state. Each ViewHolder remembers the selection it last showed and its running margin
 * animator. bindViewHolder compares the new selection with that memory, then either sets the card
 * margin and check mark at once or animates them over 200 ms. onViewRecycled clears that memory
 * and stops animations, so a reused holder changes without animation on its next bind.
 */
package unnamed

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ImageEffectGenericButtonViewBinding

/**
 * The button cells of the effects grid: the [ImageEffectItem]s with a negative id, which
 * [ImageEffectAdapter] leaves out.
 */
class ImageEffectButtonAdapter(
    val clickListener: (ImageEffectItem) -> Unit
) : DelegateAdapter<ImageEffectItem, ImageEffectButtonAdapter.ViewHolder>(
    ImageEffectItem::class.java
) {

    /**
     * This delegate only claims items whose id is negative.
     */
    override fun isFoViewType(item: ImageEffectItem): Boolean = item.id < 0

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ImageEffectGenericButtonViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        item: ImageEffectItem,
        holder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val binding = holder.binding

        // Icon
        item.imageUrl?.let { icon ->
            ImageRequestBuilder(binding.optionIconIv).loadImage(icon)
        }
        // Clears the old drawable when there is no icon; otherwise a reused view would keep
        // showing the previous item's image.
        if (item.imageUrl == null) binding.optionIconIv.setImageDrawable(null)

        // Title
        binding.titleTv.text = item.name

        // Animate stroke + selectedCheck depending on "selected"
        val selected = item.isSelected
        // Display metrics convert dp to pixels; at density 2.0 the 2dp stroke becomes 4px and the
        // 12dp margin becomes 24px.
        val dp = holder.metrics
        val wasSelected = holder.selected
        holder.selected = selected

        // The stroke is set at once in both branches; only the margin and the check mark animate.
        val strokePx = if (selected) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, dp).toInt() else 0
        binding.materialCard.strokeWidth = strokePx
        val targetMarginPx = if (selected) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, dp).toInt() else 0

        // wasSelected is null on a holder's first bind or after recycling, so those binds skip
        // animation, as do rebinds where the selection did not change.
        if (wasSelected == null || wasSelected == selected) {
            // Initial bind or no change -> jump instantly
            holder.animator?.cancel()
            holder.animator = null
            // If the card's layout params carry no margins, the margin step is skipped without
            // error.
            val marginParams = binding.materialCard.layoutParams as? ViewGroup.MarginLayoutParams
            if (marginParams != null) {
                marginParams.setMargins(targetMarginPx, targetMarginPx, targetMarginPx, targetMarginPx)
                binding.materialCard.layoutParams = marginParams
            }
            // Cancelling stops a pending shrink; its end action would otherwise hide the check
            // mark after it is shown here.
            binding.selectedCheckIv.animate().cancel()
            if (selected) {
                binding.selectedCheckIv.scaleX = 1f
                binding.selectedCheckIv.scaleY = 1f
                binding.selectedCheckIv.visibility = View.VISIBLE
            } else {
                binding.selectedCheckIv.scaleX = 0f
                binding.selectedCheckIv.scaleY = 0f
                binding.selectedCheckIv.visibility = View.INVISIBLE
            }
        } else {
            // Selection changed -> animate
            holder.animator?.cancel()

            val marginParams = binding.materialCard.layoutParams as? ViewGroup.MarginLayoutParams
            // Starting from the current start margin lets an interrupted animation continue from
            // where the cancelled one left the card, for example from 10px toward 24px.
            val fromStroke = marginParams?.marginStart ?: 0
            val animator = ValueAnimator.ofInt(fromStroke, targetMarginPx).apply {
                duration = 200
                // Each frame writes all four margins and reassigns layoutParams so the view lays
                // out again with them.
                addUpdateListener { valueAnimator ->
                    val animatedMargin = valueAnimator.animatedValue as Int
                    val params = holder.binding.materialCard.layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        params.setMargins(
                            animatedMargin,
                            animatedMargin,
                            animatedMargin,
                            animatedMargin
                        )
                        holder.binding.materialCard.layoutParams = params
                    }
                }
            }
            // Kept on the holder so a later bind or recycle can cancel it.
            holder.animator = animator
            animator.start()

            // Check mark scale animation
            binding.selectedCheckIv.animate().cancel()
            if (selected) {
                // Resetting the scale to 0 first makes the check mark grow from nothing, even if
                // an earlier shrink was cut short.
                binding.selectedCheckIv.scaleX = 0f
                binding.selectedCheckIv.scaleY = 0f
                binding.selectedCheckIv.visibility = View.VISIBLE
                binding.selectedCheckIv.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start()
            } else {
                binding.selectedCheckIv.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(200)
                    .withEndAction {
                        // The check mark is hidden only once the shrink finishes, so it stays
                        // visible while scaling down.
                        binding.selectedCheckIv.visibility = View.INVISIBLE
                    }
                    .start()
            }
        }

        // Click
        binding.root.setOnClickListener {
            // The listener is replaced on every bind, so it reports the item bound most recently
            // to this view.
            clickListener(item)
        }
    }

    /**
     * Stops both animations and forgets the shown selection, so the next bind of this holder does
     * not animate from another item's state.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.animator?.cancel()
        holder.animator = null
        holder.binding.selectedCheckIv.animate().cancel()
        holder.selected = null
    }

    /**
     * Per-view state that bindViewHolder reads and updates. animator and selected are null before
     * the first bind and after recycling, and animator is also null after a bind that skips
     * animation.
     */
    inner class ViewHolder(
        val binding: ImageEffectGenericButtonViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var animator: ValueAnimator? = null
        var selected: Boolean? = null
        val metrics = itemView.resources.displayMetrics
    }
}
