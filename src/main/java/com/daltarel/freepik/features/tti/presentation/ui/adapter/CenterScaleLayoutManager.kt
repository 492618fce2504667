/*
 * Scales and tints the visible children of a linear RecyclerView by their distance from the
 * parent's horizontal center, so the centered item is full size and highlighted. The pass reruns
 * after each layout and each horizontal scroll. For option holders, it also blends card and text
 * colors through blendColor using the same progress value.
 */
package com.daltarel.freepik.features.tti.presentation.ui.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import kotlin.math.abs
import kotlin.math.min

class CenterScaleLayoutManager(
    context: Context,
    orientation: Int,
) : LinearLayoutManager(context, orientation, false) {
    override fun onLayoutCompleted(
        state: RecyclerView.State?,
    ) {
        super.onLayoutCompleted(state)
        // Rerun after layout so items shown before any scroll already carry their scale and
        // colors.
        applyScaleEffect()
    }

    override fun scrollHorizontallyBy(
        delta: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        val scrolled = super.scrollHorizontallyBy(delta, recycler, state)
        // Applied after super has moved the children, so the centers reflect the new positions.
        applyScaleEffect()
        return scrolled
    }

    fun applyScaleEffect() {
        val parentCenter = width / 2f
        // parentCenter is the divisor below; a zero or negative width would divide by zero or invert
        // the ratio.
        if (parentCenter <= 0f) {
            return
        }

        for (childIndex in 0 until childCount) {
            val child = getChildAt(childIndex) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            // progress is 1 at the center and falls linearly to 0 at half the width away; e.g.
            // width 1000, child center 250 gives 1 - 250/500 = 0.5.
            val progress = 1f - min(abs(parentCenter - childCenter) / parentCenter, 1f)
            // Scale ranges from 0.75 to 1; progress 0.5 gives 0.875.
            val scale = 0.75f + (0.25f * progress)
            child.scaleX = scale
            child.scaleY = scale

            // Only CinematographerOptionAdapter holders get color and alpha changes; other
            // children are only scaled.
            val childView = (child.parent as? RecyclerView)?.getChildViewHolder(child)
            (childView as? CinematographerOptionAdapter.OptionViewHolder)?.let { holder ->
                val binding = holder.binding
                val context = child.context
                val cardColor = blendColor(
                    progress,
                    context.getColor(R.color.mc_surface_panel_light),
                    context.getColor(R.color.mc_surface_card),
                )
                val colorText = blendColor(
                    progress,
                    context.getColor(R.color.mc_text_foreground_2),
                    context.getColor(R.color.mc_text_foreground_1),
                )
                binding.cardView.setCardBackgroundColor(cardColor)
                binding.optionLabel.setTextColor(colorText)
                binding.optionLabel.alpha = 0.5f + (0.5f * progress)
                binding.optionIcon.alpha = 0.35f + (0.65f * progress)
                binding.optionIcon.colorFilter = PorterDuffColorFilter(colorText, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Interpolates each ARGB channel linearly, so progress 0 yields about startColor and progress
     * 1 yields about endColor.
     */
    fun blendColor(progress: Float, startColor: Int, endColor: Int): Int {
        fun extract(color: Int, shift: Int): Float = (color shr shift and 0xFF) / 255f
        val r = extract(startColor, 16) + (extract(endColor, 16) - extract(startColor, 16)) * progress
        val g = extract(startColor, 8) + (extract(endColor, 8) - extract(startColor, 8)) * progress
        val b = extract(startColor, 0) + (extract(endColor, 0) - extract(startColor, 0)) * progress
        val a = extract(startColor, 24) + (extract(endColor, 24) - extract(startColor, 24)) * progress
        // Channels are truncated, not rounded, when packed back into an int.
        return ((a * 255).toInt() shl 24) or
            ((r * 255).toInt() shl 16) or
            ((g * 255).toInt() shl 8) or
            (b * 255).toInt()
    }
}
