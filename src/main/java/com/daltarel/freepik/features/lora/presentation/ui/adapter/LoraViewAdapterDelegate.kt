/*
 * Binds non-training LoraView items to a selectable card showing the preview, an "@name" title, a
 * crown icon for locked access, and a selection state drawn as card stroke, card margin and a
 * check icon. Each view holder remembers the selection it last showed and its running margin
 * animator, so bindViewHolder animates only when the same holder is rebound with a changed
 * selection and snaps straight to the target state otherwise. onViewRecycled cancels the
 * animations and forgets the remembered selection, so a reused holder starts with a snap. Clicks
 * pass the bound item to onClick.
 */
package com.daltarel.freepik.features.lora.presentation.ui.adapter

import android.animation.ValueAnimator
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

import coil.load
import unnamed.ItemLoraCharacterBinding
import unnamed.normalizeImageUrl

class LoraViewAdapterDelegate(
    private val onClick: (LoraView) -> Unit
) : DelegateAdapter<LoraView, LoraViewAdapterDelegate.LoraViewHolder>(LoraView::class.java) {

    inner class LoraViewHolder(
        val binding: ItemLoraCharacterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder and used in bind to turn dp values into pixels.
         */
        val displayMetrics: DisplayMetrics = itemView.resources.displayMetrics

        /**
         * Selection shown by the previous bind of this holder. Null means no bind since creation
         * or recycling, which forces the non-animated path.
         */
        var lastSelected: Boolean? = null
        /**
         * Margin animator of the latest selection change, kept so a later bind or a recycle can
         * cancel it.
         */
        var selectionAnimator: ValueAnimator? = null
    }

    override fun isFoViewType(item: LoraView): Boolean {
        return !item.isTraining
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding checks cardSlot, materialCard, optionIconIv, resourceImageBgIv,
        // selectedCheckIv and titleTv, in that order, and reports the first one missing.
        return LoraViewHolder(
            ItemLoraCharacterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindViewHolder(
        item: LoraView,
        viewHolder: LoraViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val binding = viewHolder.binding

        with(binding) {
            resourceImageBgIv.load(
                item.preview.ifEmpty { null }?.let { normalizeImageUrl(it) }
            )

            titleTv.text = "@${item.name}"

            // Only LOCKED gets an icon; FREE, UNLOCKED and a missing access value all leave the
            // icon hidden.
            val resId = when (item.resourceAccess) {
                ResourceContentAccess.LOCKED -> R.drawable.ic_crown_16
                ResourceContentAccess.FREE,
                ResourceContentAccess.UNLOCKED -> null
                null -> null
            }

            val drawable = resId?.let { viewHolder.itemView.context.getDrawable(it) }
            optionIconIv.setImageDrawable(drawable)
            optionIconIv.isVisible = drawable != null
        }

        val isSelected = item.isSelected
        val displayMetrics = viewHolder.displayMetrics

        val wasSelected = viewHolder.lastSelected
        // Stored right after being read, so the next bind compares against this one.
        viewHolder.lastSelected = isSelected

        val card = binding.materialCard
        val icon = binding.selectedCheckIv

        val targetStroke = if (isSelected) {
            // 2dp converted to pixels and truncated; at density 2.75 this is 5.5, stored as 5. The
            // stroke changes at once and is never animated.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, displayMetrics).toInt()
        } else {
            0
        }
        card.strokeWidth = targetStroke

        val targetMargin = if (isSelected) {
            // 12dp applied to all four margins; at density 2.75 this gives 33 px.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, displayMetrics).toInt()
        } else {
            0
        }

        // Animates only when this holder showed a selection before and it flipped. A first bind
        // after creation or recycling, or a rebind with the same selection, takes the snap branch.
        if (wasSelected != null && wasSelected != isSelected) {
            viewHolder.selectionAnimator?.cancel()
            // Starting from the current marginStart means an interrupted animation continues from
            // wherever the cancelled one stopped instead of jumping.
            val currentMargin = (card.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            viewHolder.selectionAnimator = ValueAnimator.ofInt(currentMargin, targetMargin).apply {
                duration = 200
                // Each frame writes the value to all four margins and reassigns layoutParams so
                // the new margins are laid out.
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Int
                    (card.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.setMargins(value, value, value, value)
                        card.layoutParams = params
                    }
                }
                start()
            }

            icon.animate().cancel()
            if (isSelected) {
                // Scale is reset to zero before showing so the check grows from nothing.
                icon.scaleX = 0f
                icon.scaleY = 0f
                icon.isVisible = true
                icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
            } else {
                // The icon is hidden only once the shrink has played out.
                icon.animate().scaleX(0f).scaleY(0f).setDuration(200)
                    .withEndAction { icon.isVisible = false }
                    .start()
            }
        } else {
            viewHolder.selectionAnimator?.cancel()
            viewHolder.selectionAnimator = null

            (card.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(targetMargin, targetMargin, targetMargin, targetMargin)
                card.layoutParams = params
            }
            icon.animate().cancel()
            icon.scaleX = if (isSelected) 1f else 0f
            icon.scaleY = if (isSelected) 1f else 0f
            // Unselected uses INVISIBLE, so the icon keeps its layout space at scale zero.
            icon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }

        with(binding) {
            // The listener is set again on every bind so it captures the item currently bound.
            root.setOnClickListener {
                onClick(item)
            }
        }
    }

    /**
     * Clearing lastSelected makes the next bind of this holder take the snap branch rather than
     * animating from stale state.
     */
    override fun onViewRecycled(holder: LoraViewHolder) {
        holder.selectionAnimator?.cancel()
        holder.selectionAnimator = null
        holder.binding.selectedCheckIv.animate().cancel()
        holder.lastSelected = null
    }

}
