/*
 * Renders a collapsible card with a title, a description and an arrow icon inside a delegate-based
 * RecyclerView adapter. A full bind sets the texts and applies the item's expanded state without
 * animation. A payload-driven bind only animates a collapse. The view holder's setExpanded is the
 * one place that changes the arrow rotation, description visibility and card color, so both bind
 * paths and the click handler go through it.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class CollapsibleSectionAdapter : DelegateAdapter<CollapsibleSectionItem, CollapsibleSectionAdapter.CollapsibleSectionViewHolder>(CollapsibleSectionItem::class.java) {

    override fun bindViewHolder(
        item: CollapsibleSectionItem,
        holder: CollapsibleSectionViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) = with(holder.binding) {
        // No payloads means a fresh or full rebind. The texts are set and the saved state is
        // applied instantly, so a recycled view is never animated into place.
        if (payloads.isEmpty()) {
            sectionTitleTv.text = item.title
            sectionDescriptionTv.text = item.description

            holder.setExpanded(
                item.isExpanded,
                false
            )

            // A tap always animates toward the expanded state; nothing here writes that state back
            // to the item.
            sectionCard.setOnClickListener {
                holder.setExpanded(
                    true,
                    true
                )
            }

        } else {
            // Only a payload of type CollapsibleSectionItem.ItemDiffCallback triggers a change,
            // and it always collapses with animation. Other payload types are ignored.
            payloads.forEach {
                if (it is CollapsibleSectionItem.ItemDiffCallback) {
                    holder.setExpanded(
                        isExpanded = false,
                        animate = true
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CollapsibleSectionViewHolder {
        val binding = ItemCollapsibleSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CollapsibleSectionViewHolder(binding)
    }

    inner class CollapsibleSectionViewHolder(val binding: ItemCollapsibleSectionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Expanded means the arrow at 0 degrees, the description visible and the first card color.
         * Collapsed means the arrow at -90 degrees, the description gone and the panel color.
         */
        fun setExpanded(isExpanded: Boolean, animate: Boolean) = with(binding) {
            if (animate) {

                // The rotation runs from -90 to 0 when expanding and from 0 to -90 when
                // collapsing, over 300 ms.
                val startRotation = if (isExpanded) -90f else 0f
                val endRotation = if (isExpanded) 0f else -90f

                ValueAnimator.ofFloat(
                    startRotation,
                    endRotation
                ).apply {
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animator -> arrowIcon.rotation = animator.animatedValue as Float }
                    start()
                }

                if (isExpanded) {
                    sectionDescriptionTv.apply {
                        visibility = View.VISIBLE
                        // Alpha is reset to 0 before fading in, so the description appears from
                        // transparent even if an earlier fade left it partly visible.
                        alpha = 0f
                        animate()
                            .alpha(1f)
                            .setDuration(300)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .start()
                    }
                } else {
                    // Visibility becomes GONE only in the end action, so the fade-out is seen
                    // before the description stops taking layout space.
                    sectionDescriptionTv.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .withEndAction { sectionDescriptionTv.visibility = View.GONE }
                        .start()
                }

            } else {
                arrowIcon.rotation = if (isExpanded) 0f else -90f
                sectionDescriptionTv.apply {
                    visibility = if (isExpanded) View.VISIBLE else View.GONE
                    // Alpha is forced back to 1 because an earlier animated fade-out may have left
                    // it at 0 on this recycled view.
                    alpha = 1f
                }
            }

            // The card color is set on both paths, animated or not, and it changes at once without
            // a transition.
            val cardColor = if (isExpanded) {
                binding.root.context.getColor(R.color.mc_edit_button_border)
            } else {
                binding.root.context.getColor(R.color.mc_surface_panel)
            }
            sectionCard.setCardBackgroundColor(cardColor)
        }

    }

}
